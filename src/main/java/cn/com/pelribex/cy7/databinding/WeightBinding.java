/*
 * Binds a weighing screen that lists items in a RecyclerView and wires two click handlers to its
 * model. When a model is set or everything is invalidated, executeBindings points a cached
 * ToggleSelectAllListener at the model and attaches it to llContent. It likewise points a cached
 * ConfirmWeighingListener at the model and attaches it to tvFooter, both through
 * BindingAdapters.setDebouncedClick. Each listener forwards the clicked view to the matching model
 * method, and with no model both are passed as null. The other views are exposed for callers to
 * fill.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.weight.WeightViewModelKt;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class WeightBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCheckAll;
    @NonNull
    public final RelativeLayout rlActionbar;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvFooter;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout llContent;
    /**
     * Root in slot 0; its tag is cleared and nothing is bound to it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first pass that has a model and reused after that; only the model it points
     * at changes.
     */
    private ToggleSelectAllListener toggleSelectAllListener;
    private ConfirmWeighingListener confirmWeighingListener;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; mask 3 in executeBindings covers
     * both.
     */
    private long mDirtyFlags;
    @Nullable
    private WeightViewModelKt viewModel;

    public WeightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Eight slots: 0 root, 1 tvFooter and 2 llContent as tagged views, and 3 to 7 from the id
        // map below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        ivBack = (ImageView) bindings[4];
        ivCheckAll = (ImageView) bindings[6];
        llContent = (LinearLayout) bindings[2];
        llContent.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rlActionbar = (RelativeLayout) bindings[3];
        rvItems = (RecyclerView) bindings[7];
        tvFooter = (TextView) bindings[1];
        tvFooter.setTag(null);
        tvTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id BR.model is handled. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((WeightViewModelKt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 and notifies BR.model observers, then requests a rebind so the listeners are
     * pointed at the new model.
     */
    public void setViewModel(@Nullable WeightViewModelKt viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WeightViewModelKt viewModel = this.viewModel;
        // Both stay null unless the model is non-null and a bit in mask 3 is set.
        ConfirmWeighingListener viewModelConfirmWeighingViewAndroidViewViewViewModelAny = null;
        ToggleSelectAllListener viewModelToggleSelectAllViewAndroidViewViewViewModelAny = null;
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            ToggleSelectAllListener toggleSelectAllListenerTemp = this.toggleSelectAllListener;
            // Creates the listener lazily, once per binding; later passes reuse it.
            viewModelToggleSelectAllViewAndroidViewViewViewModelAny = (toggleSelectAllListenerTemp == null) ? (this.toggleSelectAllListener = new ToggleSelectAllListener()) : toggleSelectAllListenerTemp;
            // setValue returns the listener itself for a non-null model, so this keeps the same
            // instance.
            viewModelToggleSelectAllViewAndroidViewViewViewModelAny = viewModelToggleSelectAllViewAndroidViewViewViewModelAny.setValue(viewModel);
            ConfirmWeighingListener confirmWeighingListenerTemp = this.confirmWeighingListener;
            viewModelConfirmWeighingViewAndroidViewViewViewModelAny = (confirmWeighingListenerTemp == null) ? (this.confirmWeighingListener = new ConfirmWeighingListener()) : confirmWeighingListenerTemp;
            viewModelConfirmWeighingViewAndroidViewViewViewModelAny = viewModelConfirmWeighingViewAndroidViewViewViewModelAny.setValue(viewModel);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Runs for any model change, including a change to null, and in that case both views
            // receive null handlers.
            BindingAdapters.setDebouncedClick(llContent, viewModelToggleSelectAllViewAndroidViewViewViewModelAny);
            BindingAdapters.setDebouncedClick(tvFooter, viewModelConfirmWeighingViewAndroidViewViewViewModelAny);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_actionbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_check_all, 6);
        sViewsWithIds.put(R.id.rv_items, 7);
    }

    /**
     * Click handler that calls confirmWeighing on the stored model with the clicked view.
     */
    public static class ConfirmWeighingListener implements View.OnClickListener {
        private WeightViewModelKt value;

        /**
         * Stores the model and returns this, or null when the model is null, so executeBindings
         * never hands out a listener without a target.
         */
        public ConfirmWeighingListener setValue(WeightViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            value.confirmWeighing(arg0);
        }
    }

    /**
     * Same pattern as ConfirmWeighingListener, but it forwards clicks to toggleSelectAll.
     */
    public static class ToggleSelectAllListener implements View.OnClickListener {
        private WeightViewModelKt value;

        public ToggleSelectAllListener setValue(WeightViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            value.toggleSelectAll(arg0);
        }
    }
    @Nullable
    public WeightViewModelKt getViewModel() {
        return viewModel;
    }

}
