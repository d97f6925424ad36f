/*
 * Looks up a set of action views, a ConstraintLayout and four RelativeLayouts under a LinearLayout
 * root, once in the constructor and exposes them as fields. The binding has no variables and
 * watches no observables. Its rebind cycle therefore only sets a single dirty bit in invalidateAll
 * and clears it in executeBindings.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

@SuppressWarnings("unchecked")
public class SwipeActionsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_edit, 1);
        sViewsWithIds.put(R.id.ll_split, 2);
        sViewsWithIds.put(R.id.ll_edit, 3);
        sViewsWithIds.put(R.id.ll_modify, 4);
        sViewsWithIds.put(R.id.ll_del, 5);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout editRoot;
    @NonNull
    public final android.widget.RelativeLayout deleteLayout;
    @NonNull
    public final android.widget.RelativeLayout modifyLayout;
    @NonNull
    public final android.widget.RelativeLayout editLayout;
    @NonNull
    public final android.widget.RelativeLayout splitLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SwipeActionsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observables are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 6 slots: index 0 is the root, found through its binding tag, and 1 to 5 come from the
        // ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editRoot = (android.support.constraint.ConstraintLayout) bindings[1];
        this.deleteLayout = (android.widget.RelativeLayout) bindings[5];
        this.modifyLayout = (android.widget.RelativeLayout) bindings[4];
        this.editLayout = (android.widget.RelativeLayout) bindings[3];
        this.splitLayout = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. It just marks that a binding pass is
                // pending.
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
            // Accepts any id and any value and reports success without storing anything, since the
            // layout declares nothing to bind.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all the work there is. Afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
