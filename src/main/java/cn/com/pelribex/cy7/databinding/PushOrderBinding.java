/*
 * Binds a push-order screen layout rooted in a ConstraintLayout. tvLabel shows the view model's
 * orderTip, and clicks on tvNote and tvConfirm go to the view model's onPointHastenClick and
 * onHastenClick. Bits in mDirtyFlags record why a rebind is due: 0x1 when the observed orderTip
 * field changes, 0x2 when a view model is set, and 0x4 from invalidateAll. executeBindings
 * refreshes the text for any bit under 0x7 but reattaches the click listeners only under 0x6, so
 * an orderTip change alone leaves the listeners as they were. The two nested listener classes are
 * created lazily, kept in fields and pointed at the current view model on each such pass.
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
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.pushorder.PushOrderViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class PushOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0, the root, and slots 1 to 3, tvLabel, tvConfirm and tvNote, are not in this
        // table, and the constructor clears their tags. mapBindings fills 12 slots in all.
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.rl_cheCk, 6);
        sViewsWithIds.put(R.id.iv_check, 7);
        sViewsWithIds.put(R.id.tv_position, 8);
        sViewsWithIds.put(R.id.rvItems, 9);
        sViewsWithIds.put(R.id.v_line_bottom, 10);
        sViewsWithIds.put(R.id.ll_button, 11);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout rlCheck;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final View vLineBottom;
    // variables
    @Nullable
    private PushOrderViewModel mPushOrderViewModel;
    // listeners
    private CheckClickListener mCheckListener;
    private ButtonClickListener mButtonListener;

    // runtime flag
    private long mDirtyFlags = -1L;

    public PushOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local observer slot for orderTip, which executeBindings registers as field
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[5];
        this.ivCheck = (ImageView) bindings[7];
        this.llButton = (LinearLayout) bindings[11];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlCheck = (LinearLayout) bindings[6];
        this.rvItems = (RecyclerView) bindings[9];
        this.topLayout = (ConstraintLayout) bindings[4];
        this.tvPosition = (TextView) bindings[8];
        this.tvNote = (TextView) bindings[3];
        this.tvNote.setTag(null);
        this.tvConfirm = (TextView) bindings[2];
        this.tvConfirm.setTag(null);
        this.tvLabel = (TextView) bindings[1];
        this.tvLabel.setTag(null);
        this.vLineBottom = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts the first pass with 0x4, which passes both the 0x7 text mask and the 0x6
                // listener mask.
                mDirtyFlags = 0x4L;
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
        // Variable id BR.model is the same id the other bindings use for their own view models.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setPushOrderViewModel((PushOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPushOrderViewModel(@Nullable PushOrderViewModel pushOrderViewModel) {
        this.mPushOrderViewModel = pushOrderViewModel;
        synchronized(this) {
            // Example: with the flags at 0x2, 0x2 & 0x6 is nonzero. The next pass therefore hands
            // the new view model to both listeners and installs them again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the orderTip field, so the cast matches what updateRegistration(0,
                // orderTip) put there.
                return onOrderFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed; only BR._all, "all properties",
     * is handled.
     */
    private boolean onOrderFieldChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            // 0: every property of the field changed
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        // Bit 0x1 reaches only the text update, since 0x1 & 0x6 is zero.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public PushOrderViewModel getPushOrderViewModel() {
        return mPushOrderViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderTipGet = null;
        android.databinding.ObservableField<java.lang.String> orderTip = null;
        PushOrderViewModel pushOrderViewModel = mPushOrderViewModel;
        ButtonClickListener buttonListener = null;
        CheckClickListener checkListener = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (pushOrderViewModel != null) {
                // read pushOrderViewModel.orderTip
                orderTip = pushOrderViewModel.orderTip;
            }
            // When there is no view model, null is passed here, which removes the old observer. A
            // previous model's orderTip then no longer triggers rebinds.
            updateRegistration(0, orderTip);

            if (orderTip != null) {
                // read pushOrderViewModel.orderTip.get()
                orderTipGet = orderTip.get();
            }
            // With a null view model both listeners stay null, so the click adapter is given null
            // for tvNote and tvConfirm.
            if ((dirtyFlags & 0x6L) != 0 && pushOrderViewModel != null) {
                // The listener objects are created on first use and reused after that.
                // setViewModel returns the same instance, now pointed at this view model.
                buttonListener = (mButtonListener == null ? (mButtonListener = new ButtonClickListener()) : mButtonListener).setViewModel(pushOrderViewModel);
                checkListener = (mCheckListener == null ? (mCheckListener = new CheckClickListener()) : mCheckListener).setViewModel(pushOrderViewModel);
            }
        }
        // This block runs on a view-model change even when the model is null. The old listeners
        // are then replaced with null rather than left pointing at the previous model.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setDebouncedClick(this.tvNote, checkListener);
            BindingAdapters.setDebouncedClick(this.tvConfirm, buttonListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, orderTipGet);
        }
    }
    // Listener Stub Implementations
    public static class CheckClickListener implements android.view.View.OnClickListener{
        private PushOrderViewModel mViewModel;
        /**
         * Returns null for a null value, so the binding installs no listener instead of one bound
         * to a null model. The field is overwritten in either case.
         */
        public CheckClickListener setViewModel(PushOrderViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // mViewModel is whatever setViewModel last stored, and executeBindings calls
            // setViewModel only with a non-null model.
            mViewModel.onPointHastenClick(arg0);
        }
    }
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private PushOrderViewModel mViewModel;
        public ButtonClickListener setViewModel(PushOrderViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Follows the same pattern as CheckClickListener, but it is installed on tvConfirm and
            // routes to onHastenClick.
            mViewModel.onHastenClick(arg0);
        }
    }
}
