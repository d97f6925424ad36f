/*
 * Finds the seven child views of a filter layout and its LinearLayout root once, in the
 * constructor, and exposes the children as public fields for callers to use directly. There are no
 * bindable variables and no observed fields. The dirty-flag cycle therefore only sets and clears a
 * flag: invalidateAll sets bit 0 and requests a rebind, and executeBindings takes and resets the
 * flags without touching any view.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class FilterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 has no id entry and
        // holds the root layout, which makes 8 slots in all. btnReset is the view with id
        // btn_reaset and rvLabel the one with id rv_lable.
        sViewsWithIds.put(R.id.rv_shift, 1);
        sViewsWithIds.put(R.id.rv_state, 2);
        sViewsWithIds.put(R.id.rv_lable, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.btn_reaset, 6);
        sViewsWithIds.put(R.id.btn_commit, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.Button btnReset;

    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLabel;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvShift;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvState;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;

    public FilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns an array indexed as in sViewsWithIds.
        // Each cast below must match the view type in the layout, or a ClassCastException is
        // thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCommit = (android.widget.Button) bindings[7];
        this.btnReset = (android.widget.Button) bindings[6];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared after lookup; setRootTag then tags the root with this
        // binding.
        this.layoutRoot.setTag(null);
        this.rvLabel = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvShift = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvState = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvEndTime = (TextView) bindings[5];
        this.tvStartTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0, the one flag in this class's mapping, and schedules executeBindings. The
     * constructor calls this, so hasPendingBindings reports true until the first pass runs.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and cleared under the lock but not used further, since no view here
     * depends on a variable.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
