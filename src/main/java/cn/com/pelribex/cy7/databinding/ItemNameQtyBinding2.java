/*
 * Binds an item view with a ConstraintLayout root and two text views, a name and a quantity, all
 * exposed as public fields. Construction maps the views, sets one dirty bit and requests a rebind;
 * executeBindings only clears that bit, since no variables are declared.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemNameQtyBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings resolves only the ids found directly in this view
        // tree.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_qty, 2);
    }

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQty;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemNameQtyBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Slot 0 is the root, and slots 1 and 2 follow the ids put into sViewsWithIds, which gives
        // a count of 3.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvQty = (TextView) bindings[2];
        setRootTag(view);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so
        // hasPendingBindings stays true until that run clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any id returns true and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps an invalidateAll made between the two steps
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
