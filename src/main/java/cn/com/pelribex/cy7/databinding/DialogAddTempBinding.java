/*
 * Gives typed handles to the six tagged views of the add-temp dialog: the point name and tip
 * texts, a delete image, a select-guest button, a close image and a confirm button. They are
 * located once in the constructor, their lookup tags are cleared and the root is tagged with this
 * binding. No variables are declared, so setVariable refuses every id and a binding pass only
 * resets the dirty flag.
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

public class DialogAddTempBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvPointName;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.Button btnSelectGuest;
    @NonNull
    public final android.widget.TextView tvPointTip;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.Button btnConfirm;

    public DialogAddTempBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots for six views: indices 1 to 6 are cast in the order the fields are declared,
        // and index 0 is not read.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvPointName = (android.widget.TextView) bindings[1];
        this.tvPointName.setTag(null);
        this.ivDel = (android.widget.ImageView) bindings[2];
        this.ivDel.setTag(null);
        this.btnSelectGuest = (android.widget.Button) bindings[3];
        this.btnSelectGuest.setTag(null);
        this.tvPointTip = (android.widget.TextView) bindings[4];
        this.tvPointTip.setTag(null);
        this.btnClose = (android.widget.ImageView) bindings[5];
        this.btnClose.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[6];
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings reports true.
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
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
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
    public static DialogAddTempBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent null and attachToRoot false: the binding's root is detached and must be added by
        // the caller.
        return bind(inflater.inflate(R.layout.dialog_add_temp, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddTempBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the dialog_add_temp layout. A mismatch throws before any view is cast.
        if (!"layout/dialog_add_temp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddTempBinding(bindingComponent, view);
    }
}
