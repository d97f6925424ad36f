/*
 * Holds direct references to four views of the print-guest dialog layout: two buttons, a title
 * TextView and a close ImageView. A caller gets an instance from inflate, which builds the view
 * tree and hands it to bind. bind checks the root's tag, and then the constructor looks the views
 * up and clears their tags. No layout variables are accepted, so the dirty flag only records
 * whether the pending rebind has run, and executeBindings just clears it.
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

public class DialogPrintGuestBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button btnPrimary;
    @NonNull
    public final android.widget.Button btnSecondary;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView btnClose;

    public DialogPrintGuestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for five slots. Slot 0 is not read here, and slots 1 to 4 are the child views cast
        // below. Each cast must match the view type in the layout, or the constructor fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnPrimary = (android.widget.Button) bindings[1];
        this.btnPrimary.setTag(null);
        this.btnSecondary = (android.widget.Button) bindings[2];
        this.btnSecondary.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.btnClose = (android.widget.ImageView) bindings[4];
        this.btnClose.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending. hasPendingBindings reads the flag
            // under the same lock, and requestRebind is called after the lock is released.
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
    public static DialogPrintGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_print_guest, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrintGuestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_print_guest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPrintGuestBinding(bindingComponent, view);
    }
}
