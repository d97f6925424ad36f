/*
 * Binds a header layout and exposes its back button, title, refresh button, RecyclerView and inner
 * FrameLayout as fields. It declares no variables and observes nothing, so it only locates the
 * views once and tracks one dirty bit that each bind pass clears.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class LimitSelloutHeadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 1 to 5 of the bindings array; slot 0 is the root flContainer, which
        // is why mapBindings is given a size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_refresh, 3);
        sViewsWithIds.put(R.id.rv_head, 4);
        sViewsWithIds.put(R.id.fl_limit_sellout, 5);
    }
    // views
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout flLimitSellout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final TextView tvTitle;
    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public LimitSelloutHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[0];
        // Only the root's tag is cleared, since the other five views were found by id rather than
        // by tag.
        this.flContainer.setTag(null);
        this.flLimitSellout = (FrameLayout) bindings[5];
        this.ivBack = (ImageView) bindings[1];
        this.ivRefresh = (ImageView) bindings[3];
        this.rvHead = (RecyclerView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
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
            // With no variables declared, every id is accepted and nothing is stored, so callers
            // always see true.
            return variableSet;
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
            // Clearing the bit is the whole pass: no view is touched, and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
