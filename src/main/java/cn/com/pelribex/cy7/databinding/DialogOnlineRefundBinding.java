/*
 * Binds the online-refund dialog layout and exposes its nine views as public fields: the close and
 * confirm controls, the all-refund and part-refund rows with their icons, the money input with its
 * container, and the all-refund tip. The layout has no variables or observed fields. Any text,
 * visibility or listener on these views has to be set through the fields, and executeBindings only
 * clears the dirty flag.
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

public class DialogOnlineRefundBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.LinearLayout llAllRefund;
    @NonNull
    public final android.widget.EditText etMoney;
    @NonNull
    public final android.widget.LinearLayout llPartRefund;
    @NonNull
    public final android.support.constraint.ConstraintLayout clInput;
    @NonNull
    public final android.widget.TextView tvAllTip;
    @NonNull
    public final android.widget.ImageView ivPartRefund;
    @NonNull
    public final android.widget.ImageView ivAllRefund;

    public DialogOnlineRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        // Ten entries: indexes 1 to 9 are the views below in declaration order, and index 0 is not
        // read.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast assumes the view type the layout declares at that index; a mismatch throws
        // ClassCastException during construction.
        this.btnClose = (android.widget.ImageView) bindings[1];
        this.btnClose.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[2];
        this.btnConfirm.setTag(null);
        this.llAllRefund = (android.widget.LinearLayout) bindings[3];
        this.llAllRefund.setTag(null);
        this.etMoney = (android.widget.EditText) bindings[4];
        this.etMoney.setTag(null);
        this.llPartRefund = (android.widget.LinearLayout) bindings[5];
        this.llPartRefund.setTag(null);
        this.clInput = (android.support.constraint.ConstraintLayout) bindings[6];
        this.clInput.setTag(null);
        this.tvAllTip = (android.widget.TextView) bindings[7];
        this.tvAllTip.setTag(null);
        this.ivPartRefund = (android.widget.ImageView) bindings[8];
        this.ivPartRefund.setTag(null);
        this.ivAllRefund = (android.widget.ImageView) bindings[9];
        this.ivAllRefund.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and requests the first pass.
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

    /**
     * Refuses every variable id with false, because no variable is declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag is the whole pass; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogOnlineRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates dialog_online_refund with no parent, not attached, and binds it with the
        // default component.
        return bind(inflater.inflate(R.layout.dialog_online_refund, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOnlineRefundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the dialog_online_refund layout tag throws RuntimeException quoting the
        // tag that was found.
        if (!"layout/dialog_online_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOnlineRefundBinding(bindingComponent, view);
    }
}
