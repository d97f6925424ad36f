/*
 * Gives typed access to a LinearLayout named root1, a product-name TextView and confirm, cancel
 * and back buttons from the select-sellout dialog layout. bind requires the layout's tag on the
 * root before building the binding, and inflate runs that check on a newly inflated tree. The
 * constructor finds the five views, clears their tags, stores itself on the root and requests one
 * rebind, which only clears the dirty flag.
 */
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

public class DialogSelectSelloutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout root1;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.Button confirmBtn;
    @NonNull
    public final android.widget.Button cancelBtn;
    @NonNull
    public final android.widget.Button backBtn;

    public DialogSelectSelloutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots for five fields: indexes 1 to 5 are read in order, and slot 0 is ignored.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root1 = (android.widget.LinearLayout) bindings[1];
        this.root1.setTag(null);
        this.tvProductName = (android.widget.TextView) bindings[2];
        this.tvProductName.setTag(null);
        this.confirmBtn = (android.widget.Button) bindings[3];
        this.confirmBtn.setTag(null);
        this.cancelBtn = (android.widget.Button) bindings[4];
        this.cancelBtn.setTag(null);
        this.backBtn = (android.widget.Button) bindings[5];
        this.backBtn.setTag(null);
        setRootTag(root);
        // The constructor's last step moves the flag to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, every change callback is rejected.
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
    public static DialogSelectSelloutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_select_sellout, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectSelloutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null view fails with NullPointerException on getTag before this check can throw.
        if (!"layout/dialog_select_sellout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectSelloutBinding(bindingComponent, view);
    }
}
