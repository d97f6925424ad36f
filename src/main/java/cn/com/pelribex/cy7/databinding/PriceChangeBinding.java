/*
 * Holds typed references to the price change screen's views and a PriceChangeViewModel, but pushes
 * no view model data into those views. The binding declares no observable slots, onFieldChange
 * always returns false, and executeBindings only clears the dirty bits. Any view content therefore
 * has to be set by callers through the public view fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.activity.pricechange.PriceChangeViewModel;

public class PriceChangeBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private PriceChangeViewModel viewModel;
    private long dirtyFlags = -1L;
    @NonNull
    public final android.widget.EditText etPriceChange;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.RelativeLayout rlActionbar;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUnit;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rl_actionbar, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 2);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_title, 3);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_confirm, 4);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 5);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_num, 6);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_price, 7);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_unit, 8);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.et_price_change, 9);
    }

    public PriceChangeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // With 0 observable slots, no field change can trigger a pass.
        super(bindingComponent, root, 0);
        // 10 slots: only the root at slot 0 has its tag cleared, and the other nine are looked up
        // by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etPriceChange = (android.widget.EditText) bindings[9];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlActionbar = (android.widget.RelativeLayout) bindings[1];
        this.tvConfirm = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvNum = (android.widget.TextView) bindings[6];
        this.tvPrice = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvUnit = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses; it marks the pending pass until
                // executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((PriceChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PriceChangeViewModel viewModel) {
        // Stores the reference only; no bit is set and no pass is scheduled.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots were ever registered, so every call is answered with no change.
        return false;
    }

    @Nullable
    public PriceChangeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a pass does, and it makes hasPendingBindings return false
        // again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
