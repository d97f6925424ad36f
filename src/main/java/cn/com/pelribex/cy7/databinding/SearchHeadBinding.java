/*
 * Binds a header layout with a back icon, a title, a search area, a RecyclerView and a frame
 * layout. Each is reached through a field filled once in the constructor. No variable or
 * observable field is bound, so a rebind only resets the dirty flag and never touches a view.
 * Other code works with the views through the public fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class SearchHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 7, and slot 0 is the root passed in, so mapBindings is asked for 8
        // slots.
        viewsWithIds.put(R.id.top_layout, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.ll_search, 4);
        viewsWithIds.put(R.id.actionbar_search_btn, 5);
        viewsWithIds.put(R.id.rv_head, 6);
        viewsWithIds.put(R.id.fl_stop_food, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.support.v7.widget.RecyclerView headList;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout topLayout;
    @NonNull
    public final android.widget.FrameLayout stopFoodLayout;
    @NonNull
    public final android.widget.RelativeLayout searchLayout;
    @NonNull
    public final android.widget.TextView titleText;

    public SearchHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.backIcon = ((android.widget.ImageView) bindings[2]);
        this.headList = ((android.support.v7.widget.RecyclerView) bindings[6]);
        this.searchButton = ((android.widget.ImageView) bindings[5]);
        // Slot 0, the root view, is held as topLayout. The view with id top_layout fills slot 1
        // and is held as rootLayout.
        this.topLayout = ((android.widget.FrameLayout) bindings[0]);
        this.topLayout.setTag(null);
        this.stopFoodLayout = ((android.widget.FrameLayout) bindings[7]);
        this.searchLayout = ((android.widget.RelativeLayout) bindings[4]);
        this.rootLayout = ((android.support.constraint.ConstraintLayout) bindings[1]);
        this.titleText = ((android.widget.TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough because nothing needs its own bit. hasPendingBindings reports
                // true until executeBindings clears it.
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
        // Every id is reported as set, though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. Because nothing is bound, no view is
        // updated afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
