/*
 * Binds an item view whose root LinearLayout holds a star image and two text views, and exposes
 * the image and texts as fields for callers to fill. The constructor resolves the views through
 * the data binding library, sets one dirty bit and schedules a rebind. executeBindings later takes
 * and clears the dirty flags, because the binding has no variables or observed fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemLimitedQtyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root, so these run 1 to 3 and must match the casts in the constructor.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.star, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.header, 2);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.limited_qty, 3);
    }

    @NonNull
    public final ImageView ivStar;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvLimitedQty;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemLimitedQtyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The count 4 covers slot 0 for the root plus the three mapped ids.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.tvHeader = (TextView) bindings[2];
        this.tvLimitedQty = (TextView) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        // The root's own tag is cleared once it has been found, and setRootTag below then links
        // this binding to the root view.
        this.llRoot.setTag(null);
        this.ivStar = (ImageView) bindings[1];
        setRootTag(view);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flags shared with executeBindings, which runs later after
        // requestRebind.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // No variables exist in this layout, so every id is reported as set and nothing is stored.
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
            // The flags are copied and reset under one lock so that a concurrent invalidateAll is
            // not lost; no view values follow because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
