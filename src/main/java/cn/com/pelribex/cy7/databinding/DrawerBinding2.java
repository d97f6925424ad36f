/*
 * Wraps an inflated drawer layout of three views: the DrawerLayout root, a root frame reached
 * through its binding tag, and a content frame found by id. It binds no variables and observes
 * nothing, so its rebind pass only clears the dirty state that the constructor and invalidateAll
 * set.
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

public class DrawerBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout rootFrame;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // R.id.fl maps to slot 2 of the bindings array, which becomes contentFrame; slots 0 and 1
        // are the tag-bound root and rootFrame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 2);
    }

    public DrawerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit until invalidateAll narrows the flags to bit 1.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.rootFrame = (FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * No variables are declared, so every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock so hasPendingBindings turns false; nothing
        // else is bound.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
