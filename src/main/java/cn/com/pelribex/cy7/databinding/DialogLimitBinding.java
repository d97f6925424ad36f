/*
 * Binds the dialog_limit layout's views to typed public fields, so callers reach the back image,
 * the text views, the buttons, the switch, the radio group and the add/subtract images directly.
 * inflate builds the view tree and passes it to bind. bind checks the root tag before the
 * constructor maps the tagged views into an array and copies slots 1 to 13 into the fields. No
 * variables or observables are bound, so the dirty-flag methods only record whether a rebind was
 * requested. invalidateAll sets a bit, hasPendingBindings reports it, and executeBindings clears
 * it without touching any view.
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

public class DialogLimitBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null, so mapBindings resolves views only through their binding tags,
     * with no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvNum1;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final cn.com.pelribex.cy7.views.SwitchTextView switchPrintOrder;
    @NonNull
    public final android.widget.RadioGroup rgOptions;
    @NonNull
    public final android.widget.ImageView ivExtra;
    @NonNull
    public final android.widget.ImageView ivSub;
    @NonNull
    public final android.widget.ImageView ivAdd1;
    @NonNull
    public final android.widget.ImageView ivSub1;
    @NonNull
    public final android.widget.Button btnConfirm;

    public DialogLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 14 slots. Slot 0 is never read here, and slots 1 to 13 each hold one
        // view, so 13 fields are filled. Each cast below assumes the view at that slot has the
        // field's type and throws ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view, leaving the
        // tag free for other use.
        this.ivBack.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvNum.setTag(null);
        this.tvNum1 = (android.widget.TextView) bindings[4];
        this.tvNum1.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[5];
        this.btnCancel.setTag(null);
        this.ll = (android.widget.LinearLayout) bindings[6];
        this.ll.setTag(null);
        this.switchPrintOrder = (cn.com.pelribex.cy7.views.SwitchTextView) bindings[7];
        this.switchPrintOrder.setTag(null);
        this.rgOptions = (android.widget.RadioGroup) bindings[8];
        this.rgOptions.setTag(null);
        this.ivExtra = (android.widget.ImageView) bindings[9];
        this.ivExtra.setTag(null);
        this.ivSub = (android.widget.ImageView) bindings[10];
        this.ivSub.setTag(null);
        this.ivAdd1 = (android.widget.ImageView) bindings[11];
        this.ivAdd1.setTag(null);
        this.ivSub1 = (android.widget.ImageView) bindings[12];
        this.ivSub1.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[13];
        this.btnConfirm.setTag(null);
        // setRootTag stores this binding on the root so the library can return it for that view
        // later. invalidateAll then marks the binding dirty and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a pass is pending. 0x1 replaces the all-ones starting value
            // with the single bit this class uses.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so only the flag write is guarded.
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
        // Always returns false because no variable is declared, so every variable id is rejected
        // and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared. With no binding expressions to evaluate, the views keep
        // whatever values callers set through the fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root, so the caller must place
        // it in a dialog or window itself.
        return bind(inflater.inflate(R.layout.dialog_limit, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLimitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/dialog_limit_0" is accepted. Any other view, including one
        // with a null tag, throws, and the message shows the tag that was found.
        if (!"layout/dialog_limit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLimitBinding(bindingComponent, view);
    }
}
