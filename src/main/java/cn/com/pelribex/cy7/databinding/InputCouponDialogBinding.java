/*
 * Holds typed references to the views of the dialog_input_coupon layout: a message TextView, an
 * EditText and a confirm Button, each found by id. The layout binds no variables, so
 * executeBindings only clears the pending flag and never touches a view. Text, input and click
 * handling are left to the caller, who obtains the binding through inflate or bind and uses the
 * public fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class InputCouponDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // views with ids but no bindings, mapped to their binding index
    static {
        // Each id maps to a slot in the bindings array; slot 0 is reserved for the root layout.
        viewsWithIds.put(R.id.tv_msg, 1);
        viewsWithIds.put(R.id.et_input, 2);
        viewsWithIds.put(R.id.btn_confirm, 3);
    }

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etInput;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvMsg;

    private long dirtyFlags = -1;

    public InputCouponDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.btnConfirm = (Button) bindings[3];
        this.etInput = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because it is the one view found through its layout tag
        // rather than an id.
        this.rootLayout.setTag(null);
        this.tvMsg = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one flag, 0x1, is set here and cleared in executeBindings; it is the only state
            // hasPendingBindings can see.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, although the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing else happens in this pass; the local copy of the flags is unused once the
            // field is cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static InputCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static InputCouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as the parent means layout params from a parent are not applied to the
        // root.
        return bind(inflater.inflate(R.layout.dialog_input_coupon, null, false), bindingComponent);
    }


    @NonNull
    public static InputCouponDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with its actual tag in the message.
        if (!"layout/dialog_input_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputCouponDialogBinding(bindingComponent, view);
    }
}
