/*
 * Gives typed access to the six views of the dialog_cancel_deposit layout: three text views, a
 * price input and two buttons. There are no variables and no observable slots, so nothing is
 * bound. Callers fill the views and attach listeners themselves after inflate or bind.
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

public class DialogCancelDepositBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvPayMoney;
    @NonNull
    public final android.widget.TextView tvRemainingSum;
    @NonNull
    public final android.widget.EditText etNewPrice;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;

    public DialogCancelDepositBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so no change listener is ever registered.
        super(bindingComponent, root, 0);
        // Seven entries: the root at 0 and the six views at 1 to 6, in the order cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvCode = (android.widget.TextView) bindings[1];
        // Each tag is cleared once the view is stored; mapBindings found the view by it.
        this.tvCode.setTag(null);
        this.tvPayMoney = (android.widget.TextView) bindings[2];
        this.tvPayMoney.setTag(null);
        this.tvRemainingSum = (android.widget.TextView) bindings[3];
        this.tvRemainingSum.setTag(null);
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
            // 0x1 is the only flag used; it keeps hasPendingBindings true until the next pass.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogCancelDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates an unattached root and binds it with the default component.
        return bind(inflater.inflate(R.layout.dialog_cancel_deposit, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCancelDepositBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout fails here, and the exception names the tag it had.
        if (!"layout/dialog_cancel_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCancelDepositBinding(bindingComponent, view);
    }
}
