/*
 * Holds references to the views of a deposit-detail screen, looked up by id, plus a view-model
 * slot that nothing here reads. The constructor resolves the six view slots once. The rebind cycle
 * only clears dirty bits, so the screen's own code must drive the tabs and pager through the
 * public fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.deposit.DepositDetailViewModel;

public class DepositDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Index 0 is the root layout, which
        // is picked up without an entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.actionbar_more, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView actionbarMore;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView ivBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final cn.com.pelribex.cy7.views.NoScrollViewPager viewPager;
    // variables
    @Nullable
    private DepositDetailViewModel viewModel;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    public DepositDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and fills a six-entry array: indexes 1 to 5 come from the
        // id table above and index 0 is the root. Each cast below must match that view's type in
        // the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionbarMore = (android.widget.ImageView) bindings[3];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.ivBack = (android.widget.TextView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.viewPager = (cn.com.pelribex.cy7.views.NoScrollViewPager) bindings[5];
        // the screen reads the pager under this name: the same NoScrollViewPager (a pager adapter needs its view id)
        this.viewpager = this.viewPager;
        setRootTag(root);
        // Replaces the all-ones start value with just bit 0x2, so hasPendingBindings reports true
        // until the first executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setViewModel((DepositDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DepositDetailViewModel ViewModel) {
        // Only stores the model. No dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from it, so swapping models changes no view.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public DepositDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; the copied value goes unused because no view
            // here is bound to an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
