/*
 * Gives typed access to the six views of the dialog_chang_price layout: name, origin and price
 * texts, a new-price input, and cancel and confirm buttons. No variables or observables are
 * declared, so the binding writes nothing and the caller fills and wires the views itself.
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

public class DialogChangPriceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOrigin;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.EditText etNewPrice;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;

    public DialogChangPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Seven entries: root at index 0 and the six fields at 1 to 6; a cast fails with
        // ClassCastException if the layout order changes.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvOrigin = (android.widget.TextView) bindings[2];
        this.tvOrigin.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.etNewPrice = (android.widget.EditText) bindings[4];
        this.etNewPrice.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[5];
        this.btnCancel.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[6];
        this.btnConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with the single flag this binding uses.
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
        // No variables exist in this layout, so any id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, leaving the views as the caller set them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogChangPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and binds using the default component.
        return bind(inflater.inflate(R.layout.dialog_chang_price, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the layout's root tag; a mismatch throws with the tag actually found.
        if (!"layout/dialog_chang_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangPriceBinding(bindingComponent, view);
    }
}
