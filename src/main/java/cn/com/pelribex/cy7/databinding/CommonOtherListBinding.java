/*
 * Binds a layout holding a title, a back icon and two RecyclerViews, but only keeps references to
 * those views: it has no variables and tracks no observable fields. The constructor fills the view
 * fields from the array mapBindings builds. invalidateAll then marks the single dirty bit and
 * schedules a pass. executeBindings only takes and clears the flags, so binding never changes a
 * view here.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CommonOtherListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the highest
        // slot, 4, makes the array 5 long.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_title, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 2);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_common, 3);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_other, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCommon;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOther;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CommonOtherListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, so onFieldChange is never needed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // The root is found by a tag in the layout rather than by id; the tag is cleared once the
        // view is held.
        this.llRoot.setTag(null);
        this.rvCommon = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvOther = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any non-zero value means a pass is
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
            // There are no variables, so every id is reported as set and the value is dropped.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
