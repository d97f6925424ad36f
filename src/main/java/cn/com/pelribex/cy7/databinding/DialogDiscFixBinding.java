/*
 * Gives typed access to the nine views of the dialog_disc_fix layout: a title, a discount input, a
 * tips text, cancel, notify and confirm buttons, an auth-code input, and a reason row with its
 * text. No variables or observables are declared, so nothing is bound. The caller reads the inputs
 * and handles the buttons, and executeBindings only clears the flag that invalidateAll set.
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

public class DialogDiscFixBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.EditText etDiscount;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnNotify;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText etAuthCode;
    @NonNull
    public final android.widget.LinearLayout layoutReason;
    @NonNull
    public final android.widget.TextView tvReason;

    public DialogDiscFixBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots.
        super(bindingComponent, root, 0);
        // Ten entries: the root at 0 and the nine views at 1 to 9, in the order cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvTitle = (android.widget.TextView) bindings[1];
        // Each tag is cleared once the view is stored, since mapBindings located the view by it.
        this.tvTitle.setTag(null);
        this.etDiscount = (android.widget.EditText) bindings[2];
        this.etDiscount.setTag(null);
        this.tvTips = (android.widget.TextView) bindings[3];
        this.tvTips.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[4];
        this.btnCancel.setTag(null);
        this.btnNotify = (android.widget.Button) bindings[5];
        this.btnNotify.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[6];
        this.btnConfirm.setTag(null);
        this.etAuthCode = (android.widget.EditText) bindings[7];
        this.etAuthCode.setTag(null);
        this.layoutReason = (android.widget.LinearLayout) bindings[8];
        this.layoutReason.setTag(null);
        this.tvReason = (android.widget.TextView) bindings[9];
        this.tvReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value with the one flag this binding uses.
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
        // Every id is refused, as the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bindings to run; resetting the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogDiscFixBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates an unattached root and binds with the default component.
        return bind(inflater.inflate(R.layout.dialog_disc_fix, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDiscFixBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for dialog_disc_fix throws, naming the tag it carried.
        if (!"layout/dialog_disc_fix_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDiscFixBinding(bindingComponent, view);
    }
}
