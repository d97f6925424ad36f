/*
 * Keeps typed references to the views of an item list layout: a back button, a RecyclerView and
 * five text views inside a root LinearLayout. The constructor maps seven ids into slots 1 to 7 of
 * an eight-slot array and casts each slot into its field. No variables or expressions exist, so
 * the dirty-flag methods only track the bind queued at construction, and executeBindings just
 * clears that flag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class ItemListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7, with slot 0 for the root, which gives the size of 8 passed in the
        // constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_total, 5);
        sViewsWithIds.put(R.id.rv_items, 6);
        sViewsWithIds.put(R.id.tv_last_total, 7);
    }

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView itemsList;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView lastTotalText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView totalText;
    /**
     * Every bit is set until invalidateAll narrows it to 0x1, so a bind counts as pending right
     * after construction.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven table ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared now that mapping has found the root.
        this.rootLayout.setTag(null);
        this.itemsList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.countText = (android.widget.TextView) bindings[4];
        this.lastTotalText = (android.widget.TextView) bindings[7];
        this.nameText = (android.widget.TextView) bindings[3];
        this.titleText = (android.widget.TextView) bindings[2];
        this.totalText = (android.widget.TextView) bindings[5];
        // Lets the binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the single flag; any nonzero value counts as pending.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change events are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags to zero under the lock is the whole bind, since no view takes a
            // bound value.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
