package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class BottomFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_state_all, 2);
    }
    // views
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout tabAll;
    @NonNull
    public final android.view.View viewFree;
    @NonNull
    public final android.view.View viewOccupy;
    @NonNull
    public final android.view.View viewBook;
    @NonNull
    public final android.view.View viewCloseAccount;
    @NonNull
    public final android.view.View viewCleanUp;
    @NonNull
    public final android.view.View viewLocking;
    @NonNull
    public final android.view.View viewPartPay;
    @NonNull
    public final android.view.View viewAllPay;
    @NonNull
    public final android.widget.TextView tvFree;
    @NonNull
    public final android.widget.TextView tvOccupy;
    @NonNull
    public final android.widget.TextView tvOrder;
    @NonNull
    public final android.widget.TextView tvLock;
    @NonNull
    public final android.widget.TextView tvClean;
    @NonNull
    public final android.widget.TextView tvPartPay;
    @NonNull
    public final android.widget.TextView tvAllPay;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel mViewModel;
    @Nullable
    private cn.com.pelribex.cy7.activity.main.MainFragmentViewModel mMainViewModel;

    public BottomFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.HorizontalScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.tabAll = (android.widget.LinearLayout) bindings[2];
        this.viewFree = (android.view.View) bindings[3];
        this.viewFree.setTag(null);
        this.viewOccupy = (android.view.View) bindings[4];
        this.viewOccupy.setTag(null);
        this.viewBook = (android.view.View) bindings[5];
        this.viewBook.setTag(null);
        this.viewCloseAccount = (android.view.View) bindings[6];
        this.viewCloseAccount.setTag(null);
        this.viewCleanUp = (android.view.View) bindings[7];
        this.viewCleanUp.setTag(null);
        this.viewLocking = (android.view.View) bindings[8];
        this.viewLocking.setTag(null);
        this.viewPartPay = (android.view.View) bindings[9];
        this.viewPartPay.setTag(null);
        this.viewAllPay = (android.view.View) bindings[10];
        this.viewAllPay.setTag(null);
        this.tvFree = (android.widget.TextView) bindings[11];
        this.tvFree.setTag(null);
        this.tvOccupy = (android.widget.TextView) bindings[12];
        this.tvOccupy.setTag(null);
        this.tvOrder = (android.widget.TextView) bindings[13];
        this.tvOrder.setTag(null);
        this.tvLock = (android.widget.TextView) bindings[14];
        this.tvLock.setTag(null);
        this.tvClean = (android.widget.TextView) bindings[15];
        this.tvClean.setTag(null);
        this.tvPartPay = (android.widget.TextView) bindings[16];
        this.tvPartPay.setTag(null);
        this.tvAllPay = (android.widget.TextView) bindings[17];
        this.tvAllPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (69 == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel) variable);
            return true;
        }
        if (62 == variableId) {
            setMainViewModel((cn.com.pelribex.cy7.activity.main.MainFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setMainViewModel(@Nullable cn.com.pelribex.cy7.activity.main.MainFragmentViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.main.MainFragmentViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bottom_fragment, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/bottom_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomFragmentBinding(bindingComponent, view);
    }
}
