/*
 * Binds the dialog_verify_error layout, exposing title and tip text, a bottom group with cancel
 * and confirm buttons, and a close icon. Construction goes through bind or inflate, which check
 * the root tag; the constructor then maps the six views and the root from one array. The binding
 * carries no model: setVariable stores nothing, onFieldChange reports nothing, and executeBindings
 * writes no view. All content and click handling are therefore set by callers on the public
 * fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class DialogVerifyErrorBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 index the array that mapBindings returns with size 7; slot 0 is the root,
        // which has no id entry here.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.group_bottom, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat groupBottom;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView titleText;

    private long dirtyFlags = -1L;
    public DialogVerifyErrorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 must exceed the highest slot in sViewsWithIds, here 6, or the reads below
        // would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.TextView) bindings[4];
        this.confirmButton = (android.widget.TextView) bindings[5];
        this.groupBottom = (android.support.v7.widget.LinearLayoutCompat) bindings[3];
        this.closeIcon = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been matched; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.tipText = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind; requestRebind schedules
                // executeBindings.
                dirtyFlags = 0x1L;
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
        // Always true, so a caller cannot tell from the result that the value was ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing else happens here, so afterwards the binding reports no pending work until
            // invalidateAll runs.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogVerifyErrorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogVerifyErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_verify_error, null, false), bindingComponent);
    }
    @NonNull
    public static DialogVerifyErrorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_verify_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVerifyErrorBinding(bindingComponent, view);
    }
}
