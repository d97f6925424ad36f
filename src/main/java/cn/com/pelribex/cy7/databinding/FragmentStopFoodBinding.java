/*
 * Holds the seven views of the fragment_stop_food layout and carries a StopFoodViewModel without
 * binding any expression to it. The constructor finds the views once through mapBindings and then
 * marks a full rebind. executeBindings only clears dirtyFlags and writes nothing to any view.
 * setViewModel stores the model for getViewModel alone, with no dirty bit, notification or rebind
 * request.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.stopfood.StopFoodViewModel;

public class FragmentStopFoodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the six views found by id their indexes 1 to 6 in the mapped array. Index 0 is the
     * root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.rl_cheCk, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.tv_position, 3);
        sViewsWithIds.put(R.id.rv_item, 4);
        sViewsWithIds.put(R.id.tv_stop_whole_table, 5);
        sViewsWithIds.put(R.id.tv_stop_table, 6);
    }

    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout rlCheck;
    // The select-all row as StopFoodFragment reads it.
    public final LinearLayout checkAll;
    @NonNull
    public final RecyclerView rvItem;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView cancelStopFood;
    @NonNull
    public final TextView cancelWholeTable;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private StopFoodViewModel viewModel;
    private long dirtyFlags = -1;

    public FragmentStopFoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observation slots, which is why onFieldChange returns false for every
        // slot.
        super(bindingComponent, root, 0);
        // mapBindings returns 7 entries, the root plus the six ids above. Each cast below depends
        // on the layout holding that view type at the id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCheck = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlCheck = (LinearLayout) bindings[1];
        // checkAll is not a second view. It refers to the same LinearLayout object as rlCheck.
        this.checkAll = this.rlCheck;
        this.rvItem = (RecyclerView) bindings[4];
        this.tvPosition = (TextView) bindings[3];
        // The names cross the ids: cancelStopFood is the tv_stop_table view at index 6, and
        // cancelWholeTable is the tv_stop_whole_table view at index 5.
        this.cancelStopFood = (TextView) bindings[6];
        this.cancelWholeTable = (TextView) bindings[5];
        setRootTag(root);
        // invalidateAll sets bit 1. hasPendingBindings therefore reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id BR.model is handled. Any other id returns false, so the caller can tell the variable
        // was not applied.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((StopFoodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StopFoodViewModel viewModel) {
        // Only the field changes. hasPendingBindings keeps its answer, no rebind is scheduled and
        // no view is updated.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public StopFoodViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentStopFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStopFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached. The caller adds the returned root to its
        // container.
        return bind(inflater.inflate(R.layout.fragment_stop_food, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentStopFoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the constructor's casts. A view from another layout fails here with
        // RuntimeException naming the tag it carried.
        if (!"layout/fragment_stop_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStopFoodBinding(bindingComponent, view);
    }

}
