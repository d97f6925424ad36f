/*
 * Binds a push-order screen to a PushOrderViewModel. The model's orderTip ObservableField fills
 * submitText, and clicks on footerLayout and confirmText go through debounced handlers to
 * onSelectAllClick and onHastenClick. Setting the model, a change of orderTip and invalidateAll
 * each set one bit of dirtyFlags and request a rebind. executeBindings then clears the flags and
 * refreshes only the parts those bits touch. The two click handlers are small reusable objects
 * cached in fields and rebound to the current model on each relevant pass.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import cn.com.pelribex.cy7.activity.orderoper.pushorder.PushOrderViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class PushOrderBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView checkAllImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RelativeLayout actionBarLayout;
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView submitText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private PushOrderViewModel viewModel;
    /**
     * Bit 1 means orderTip's value changed, bit 2 means a new model was set, and bit 4 means a
     * full invalidate; -1L at construction sets every bit.
     */
    private long dirtyFlags;
    /**
     * Created lazily in executeBindings and kept, so later rebinds reuse the same listener object.
     */
    private PushOrderBinding2.CheckAllClickListener footerListener;
    private PushOrderBinding2.ConfirmClickListener confirmListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_actionbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_check_all, 6);
        sViewsWithIds.put(R.id.rv_items, 7);
    }

    public PushOrderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument 1 is the single observable slot, used for orderTip under local field
        // id 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Slots 1 to 3 are the tag-bound submitText, confirmText and footerLayout, slots 4 to 7
        // are found by id, and slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[5];
        this.checkAllImage = (ImageView) bindings[6];
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionBarLayout = (RelativeLayout) bindings[4];
        this.itemsRecyclerView = (RecyclerView) bindings[7];
        this.confirmText = (TextView) bindings[2];
        this.confirmText.setTag(null);
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((PushOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 2, tells observers of this binding that the model property changed, then schedules
     * a rebind.
     */
    public void setViewModel(@Nullable PushOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * Local id 0 is the orderTip registration made in executeBindings; returning true tells the
     * caller the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * BR._all means the whole ObservableField value changed; other property ids are ignored.
     */
    private boolean onChangeViewModelField(ObservableField<String> ViewModelField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    public PushOrderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        PushOrderBinding2.ConfirmClickListener viewModelOnHastenClickAndroidViewViewConfirmListener;
        String viewModelOrderTipGet;
        ObservableField<String> viewModelOrderTip;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModelOrderTipGet = null;
        viewModelOrderTip = null;
        PushOrderBinding2.CheckAllClickListener viewModelOnSelectAllClickAndroidViewViewFooterListener = null;
        viewModelOnHastenClickAndroidViewViewConfirmListener = null;
        PushOrderViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so the tip text is re-read on any change.
        // updateRegistration moves the observer to the current orderTip, or drops it when the
        // model or field is null, and in that case the text is set to null.
        if ((7 & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelOrderTip = viewModel.orderTip;
            }
            this.updateRegistration(0, viewModelOrderTip);
            if (viewModelOrderTip != null) {
                viewModelOrderTipGet = viewModelOrderTip.get();
            }
        }
        // Mask 6 skips changes that touch only orderTip. For example, with dirtyFlags 1 only
        // submitText is updated; after setViewModel, the value 2 passes both masks and the
        // listeners are rebound too.
        if ((6 & dirtyFlags) != 0L && viewModel != null) {
            PushOrderBinding2.CheckAllClickListener viewModelOnSelectAllClickAndroidViewViewFooterListener1 = this.footerListener;
            if (viewModelOnSelectAllClickAndroidViewViewFooterListener1 == null) {
                viewModelOnSelectAllClickAndroidViewViewFooterListener1 = new PushOrderBinding2.CheckAllClickListener();
                this.footerListener = viewModelOnSelectAllClickAndroidViewViewFooterListener1;
            }
            // bind returns null for a null model; here the model is non-null, so the cached
            // listener itself is returned.
            viewModelOnSelectAllClickAndroidViewViewFooterListener = viewModelOnSelectAllClickAndroidViewViewFooterListener1.bind(viewModel);

            PushOrderBinding2.ConfirmClickListener viewModelOnHastenClickAndroidViewViewConfirmListener1 = this.confirmListener;
            if (viewModelOnHastenClickAndroidViewViewConfirmListener1 == null) {
                viewModelOnHastenClickAndroidViewViewConfirmListener1 = new PushOrderBinding2.ConfirmClickListener();
                this.confirmListener = viewModelOnHastenClickAndroidViewViewConfirmListener1;
            }
            viewModelOnHastenClickAndroidViewViewConfirmListener = viewModelOnHastenClickAndroidViewViewConfirmListener1.bind(viewModel);
        }
        // Runs even when the model is null, and then both views get the null listeners set as
        // defaults above.
        if ((6 & dirtyFlags) != 0L) {
            BindingAdapters.setDebouncedClick(this.footerLayout, viewModelOnSelectAllClickAndroidViewViewFooterListener);
            BindingAdapters.setDebouncedClick(this.confirmText, viewModelOnHastenClickAndroidViewViewConfirmListener);
        }
        if ((7 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.submitText, viewModelOrderTipGet);
        }
    }


    /**
     * Forwards a click to onHastenClick of the model given to bind; onClick dereferences that
     * model, and bind hands the listener out only when it is non-null.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        private PushOrderViewModel viewModel;

        public PushOrderBinding2.ConfirmClickListener bind(PushOrderViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onHastenClick(arg0);
        }
    }


    /**
     * Same pattern for the footer: clicks go to onSelectAllClick of the bound model, and bind
     * returns the listener only for a non-null model.
     */
    public static class CheckAllClickListener implements View.OnClickListener {
        private PushOrderViewModel viewModel;

        public PushOrderBinding2.CheckAllClickListener bind(PushOrderViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSelectAllClick(arg0);
        }
    }
}
