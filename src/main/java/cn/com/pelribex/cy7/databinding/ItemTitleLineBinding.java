/*
 * Binds a title row: a ConstraintLayout root with a name text view and a title-line image, of
 * which the text and the image are public fields. The constructor maps the views, sets one dirty
 * bit and requests a rebind; executeBindings clears the bit and, with no variables, writes nothing
 * to the views.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemTitleLineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_name takes slot 1 and iv_title_line takes slot 2; slot 0 is left for the root.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_title_line, 2);
    }

    @NonNull
    public final ImageView ivTitleLine;
    @NonNull
    private final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvName;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemTitleLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // There are three slots in all: the image is read from slot 2 and the text from slot 1.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.ivTitleLine = (ImageView) bindings[2];
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        setRootTag(view);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 and the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout; every call returns true and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With the switch empty, no observed field ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed under the same lock that invalidateAll takes, so no pending bit
            // is lost.
            mDirtyFlags = 0;
        }
    }
}
