/*
 * Binds the dialog_urgent_cancel_modify layout and exposes a close icon, two clickable rows and a
 * name text through public fields. It holds no variables: setVariable accepts any id without
 * storing anything. executeBindings only clears the dirty flag that invalidateAll sets. Instances
 * come from inflate or bind, which reject a root whose tag is not this layout's tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class DialogUrgentCancelModifyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The value is that view's slot in the mapBindings array; the constructor casts slot 0,
        // which has no id entry, to the root LinearLayout.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ll_cancel, 3);
        sViewsWithIds.put(R.id.ll_modify, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.LinearLayout btnCancel;
    @NonNull
    public final android.widget.LinearLayout btnModify;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1L sets every bit, so the binding reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    public DialogUrgentCancelModifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.ImageView) bindings[1];
        this.btnCancel = (android.widget.LinearLayout) bindings[3];
        this.btnModify = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; executeBindings resets it to
                // zero.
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
        // Returns true for every id, including ids this class has no field for, and the value
        // passed is discarded.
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
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogUrgentCancelModifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUrgentCancelModifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent with attachToRoot false leaves attaching the root to the caller.
        return bind(inflater.inflate(R.layout.dialog_urgent_cancel_modify, null, false), bindingComponent);
    }
    @NonNull
    public static DialogUrgentCancelModifyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For example, a root tagged layout/dialog_verify_error_0 throws here rather than being
        // cast into the wrong fields.
        if (!"layout/dialog_urgent_cancel_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUrgentCancelModifyBinding(bindingComponent, view);
    }
}
