/*
 * Holds typed references to a drawer layout's root and two frame containers, found once in the
 * constructor by mapping the inflated view tree into a three-slot array. It binds no variables, so
 * executeBindings only clears the dirty flag that invalidateAll sets, and hasPendingBindings
 * reports whether that flag is still set.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.pelribex.cy7.R;

public class DrawerContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.fl to slot 2, so flContent is found by its id, while slots 0 and 1 are tagged
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DrawerLayout drawerRoot;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final FrameLayout flFrame;
    private long mDirtyFlags;

    public DrawerContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Slot 0 is the root, slot 1 the tagged frame and slot 2 the view mapped by id in the
        // static block, and the casts below rely on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerRoot = (DrawerLayout) bindings[0];
        this.drawerRoot.setTag(null);
        flContent = (FrameLayout) bindings[2];
        flFrame = (FrameLayout) bindings[1];
        flFrame.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single dirty bit and asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since this binding keeps no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 2);
    }
}
