/*
 * Binds a payment check screen to a TiktokVerifyViewModel. setViewModel stores the model, sets
 * flag 0x2 and asks for a rebind. executeBindings then reads the model's getNeedPay LiveData,
 * observes it as local field 0 and copies its current string into tvPayHeader. When that LiveData
 * changes, onFieldChange routes to onDataChange, which sets flag 0x1 so the next rebind writes the
 * new text. Every read and write of the flags holds the lock on this.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.tiktok.TiktokVerifyViewModel;

public class TiktokVerifyBinding2 extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is left out because tvPayHeader, the one view written by executeBindings, is located
     * through its tag, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView37, 2);
        sViewsWithIds.put(R.id.tv_has_pay, 3);
        sViewsWithIds.put(R.id.rv_items, 4);
        sViewsWithIds.put(R.id.linearLayout3, 5);
        sViewsWithIds.put(R.id.btn_commit, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.RelativeLayout layoutContainer;
    // variables
    @Nullable
    private TiktokVerifyViewModel viewModel;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final TextView tvPayHeader;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvHasPay;

    public TiktokVerifyBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 1 reserves one observed local field, used for the LiveData registered
        // as field 0 in executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCommit = (android.widget.Button) bindings[6];
        this.layoutContainer = (android.widget.RelativeLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvPayHeader = (TextView) bindings[1];
        this.tvPayHeader.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvHasPay = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-binding flag. Since 0x4 & 0x7 is non-zero, the next
                // executeBindings sets tvPayHeader even if no model was set, writing null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((TiktokVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TiktokVerifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending 0x1 or 0x4 bits; for example, 0x4 | 0x2 gives 0x6 before the
            // first rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChange((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChange(android.arch.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        switch (fieldId) {
            // BR._all is the id passed when the LiveData changes. Setting 0x1 makes the 0x7 mask
            // match, and returning true tells the base class to schedule a rebind.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public TiktokVerifyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNeedPay = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelData = null;
        TiktokVerifyViewModel viewModel = this.viewModel;

        // Any of the three flags triggers a full re-read. With a null model, viewModelData stays
        // null, the registration is dropped and the header text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.getNeedPay();
            }
            // Registers the LiveData as local field 0, replacing any earlier one, so swapping the
            // model stops updates from the old model's data.
            updateLiveDataRegistration(0, viewModelData);

            if (viewModelData != null) {
                // read viewModel.data.getValue()
                viewModelNeedPay = viewModelData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayHeader, viewModelNeedPay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
