/*
 * Binds the views of the dialog_table_more layout to typed fields. A static table gives four view
 * ids their slots in the array that mapBindings fills, and the constructor casts each slot into a
 * field. The layout has no variables, so the dirty state is one bit: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set. Instances
 * come from the inflate overloads, which pass the inflated view to bind, and bind checks the
 * root's tag before constructing.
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

import cn.com.pelribex.cy7.R;

public class CleanDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot index in the 5-slot array built in the constructor. Slot 0 has no
        // id here because it holds the root layout, clRoot.
        sViewsWithIds.put(R.id.textView31, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.view10, 3);
        sViewsWithIds.put(R.id.tv_pick, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvPick;
    @NonNull
    public final android.view.View viewDivider;

    // StateField
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView cancel;
    public CleanDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and returns 5 slots, 0 for the root and 1 to 4 for
        // the ids above. Each cast below must match the view type found at that slot, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds); this.btnClose = (android.widget.ImageView)bindings[2];
        this.clRoot = (android.support.constraint.ConstraintLayout)bindings[0];
        // The root's plain tag held the layout marker that bind checks; it is cleared once the
        // root has been mapped.
        this.clRoot.setTag(null);
        this.tvTitle = (android.widget.TextView)bindings[1];
        this.tvPick = (android.widget.TextView)bindings[4];
        this.viewDivider = (android.view.View)bindings[3];
        // cancel and btnClose are the same ImageView object, so a listener set through either name
        // acts on one view.
        this.cancel = this.btnClose;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and clear happen under the lock, which marks the pending pass as consumed.
            // With no variables, no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CleanDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CleanDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_table_more, null, false), bindingComponent);
    }

    @NonNull
    public static CleanDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and is rejected here, before
        // any cast in the constructor can fail.
        if (!"layout/dialog_table_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CleanDialogBinding(bindingComponent, view);
    }
}
