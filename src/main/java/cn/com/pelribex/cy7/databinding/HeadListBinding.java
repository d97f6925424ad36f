/*
 * Holds the views of a header list screen: a back icon, a title, a RecyclerView and a call-up
 * FrameLayout. The constructor finds each view once by the ids registered in sViewsWithIds, stores
 * it in a final field and schedules a first rebind. No variables are declared, so setVariable
 * stores nothing and executeBindings only resets the dirty flag. All content is set by code that
 * uses the public fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class HeadListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * ids take 1 to 5 and the size passed in the constructor is 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_head, 4);
        sViewsWithIds.put(R.id.fl_call_up, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flCallUp;
    @NonNull
    public final android.widget.FrameLayout topLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHead;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRoot;
    @NonNull
    public final TextView tvTitle;

    public HeadListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flCallUp = (android.widget.FrameLayout) bindings[5];
        // Slot 0 is the root view, so the root must be a FrameLayout, and the view with id
        // top_layout in slot 1 must be a ConstraintLayout. Any other type makes these casts throw
        // ClassCastException.
        this.topLayout = (android.widget.FrameLayout) bindings[0];
        this.topLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.rvHead = (android.support.v7.widget.RecyclerView) bindings[4];
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[1];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with 0x1 and schedules executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id although nothing is stored, since this layout declares no
            // variables.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
