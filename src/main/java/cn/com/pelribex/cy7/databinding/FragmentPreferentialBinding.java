/*
 * Binds the preferential screen's layout to a SettleViewMode and to the order response it holds.
 * There are three observed slots: the view model (0), the order response (1) and the
 * ObservableField that wraps it (2). Their callbacks set bits in mDirtyFlags, and executeBindings
 * tests masks over those bits so each view is rewritten only when a value it reads may have
 * changed. The model's mode flag swaps visibility between modeLayout and discountPanel, the
 * order's fields drive two toggle images and three text views, and one click callback on
 * discountPanel calls the model at click time.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class FragmentPreferentialBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Id-mapped views take slots 8–14; slots 0–7 are the views not listed here, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewIdIndexes = new SparseIntArray();
    static {
        sViewIdIndexes.put(R.id.tv_title, 8);
        sViewIdIndexes.put(R.id.iv_back, 9);
        sViewIdIndexes.put(R.id.group_percent, 10);
        sViewIdIndexes.put(R.id.textView8, 11);
        sViewIdIndexes.put(R.id.group_plan, 12);
        sViewIdIndexes.put(R.id.textView10, 13);
        sViewIdIndexes.put(R.id.imageView5, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout modeLayout;
    @NonNull
    public final ConstraintLayout percentGroup;
    @NonNull
    public final ConstraintLayout planGroup;
    @NonNull
    public final ImageView planArrowImage;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView scaleToggle;
    @NonNull
    public final ImageView planToggle;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final TextView fixedDiscount;
    @NonNull
    private final ConstraintLayout discountPanel;
    @NonNull
    public final TextView planLabelText;
    @NonNull
    public final TextView percentLabelText;
    @NonNull
    public final TextView scaleEdit;
    @NonNull
    public final TextView planEdit;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private SettleViewMode settleViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback128;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Declares three observable slots, matching the registrations at local ids 0–2, and fifteen
     * view slots. mCallback128 routes clicks with source id 1 to _internalCallbackOnClick; it is
     * created once here and attached only on a full invalidation.
     */
    public FragmentPreferentialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, sViewIdIndexes);
        this.modeLayout = (ConstraintLayout) bindings[5];
        this.modeLayout.setTag(null);
        this.percentGroup = (ConstraintLayout) bindings[10];
        this.planGroup = (ConstraintLayout) bindings[12];
        this.planArrowImage = (ImageView) bindings[14];
        this.back = (ImageView) bindings[9];
        this.scaleToggle = (ImageView) bindings[1];
        this.scaleToggle.setTag(null);
        this.planToggle = (ImageView) bindings[3];
        this.planToggle.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.fixedDiscount = (TextView) bindings[6];
        this.fixedDiscount.setTag(null);
        this.discountPanel = (ConstraintLayout) bindings[7];
        this.discountPanel.setTag(null);
        this.planLabelText = (TextView) bindings[13];
        this.percentLabelText = (TextView) bindings[11];
        this.scaleEdit = (TextView) bindings[2];
        this.scaleEdit.setTag(null);
        this.planEdit = (TextView) bindings[4];
        this.planEdit.setTag(null);
        this.titleText = (TextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets the word to 0x20, which every mask in executeBindings includes, so a full pass
     * refreshes every view and attaches the click callback.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, which zeroes the word first.
     */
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
        // BR.model is the only variable id this layout accepts; any other id returns false and changes
        // nothing.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setSettleViewModel((SettleViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model at slot 0 before storing it, so the model's own BR._all
     * notifications set bit 0x1; passing null drops that registration. Bit 0x1 is in the 0x21,
     * 0x27, 0x2f and 0x37 masks, so a new model refreshes visibility, the toggles and all three
     * texts, but not the click callback.
     */
    public void setSettleViewModel(@Nullable SettleViewMode SettleViewModel) {
        updateRegistration(0, SettleViewModel);
        this.settleViewModel = SettleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * Bits used: 0x1 model set or model _all, 0x2 order response _all, 0x4 order field _all, 0x8
     * response property 35, 0x10 response property 99, 0x20 full invalidation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SettleViewMode) object, fieldId);
            case 1 :
                return onOrderResponseChanged((QueryOrderAllResponse) object, fieldId);
            case 2 :
                return onOrderRefChanged((ObservableField<QueryOrderAllResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties notification (BR._all) marks the model dirty; other property ids return
     * false.
     */
    private boolean onViewModelChanged(SettleViewMode ViewModel, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Besides BR._all, property ids 35 and 99 each get their own bit. 0x8 appears only in the 0x2f
     * write mask, so it rewrites planEdit alone, and 0x10 appears only in 0x37, so it rewrites
     * fixedDiscount alone. Any other property id returns false and causes no rebind.
     */
    private boolean onOrderResponseChanged(QueryOrderAllResponse OrderResponse, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 99: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fires when the field holding the order changes; bit 0x4 makes the next pass re-read the held
     * order and move the slot-1 registration to it.
     */
    private boolean onOrderRefChanged(ObservableField<QueryOrderAllResponse> OrderRef, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Alias for setSettleViewModel, so both names register the model and set bit 0x1.
     */
    public void setViewModel(@Nullable SettleViewMode viewModel) {
        setSettleViewModel(viewModel);
    }

    @Nullable
    public SettleViewMode getViewModel() {
        return settleViewModel;
    }

    @Nullable
    public SettleViewMode getSettleViewModel() {
        return settleViewModel;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, then reads values in
     * dependency order: the model, its order field, and then the order inside that field. Worked
     * case: property 99 on the current order sets 0x10. The outer 0x3f block re-reads the order,
     * the 0x21, 0x27 and 0x2f blocks are skipped, and only fixedDiscount gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String showDiscScaleString = null;
        int discountPanelVisibility = 0;
        boolean settleViewModelOrderResponseIsDiscPlanedBoolean = false;
        SettleViewMode settleViewModel = this.settleViewModel;
        QueryOrderAllResponse settleViewModelOrderRefGetValue = null;
        String settleViewModelOrderResponseDiscPlanName = null;
        String settleViewModelOrderResponseShowDiscFixMoney = null;
        String settleViewModelOrderResponseShowDiscScale = null;
        int modeLayoutVisibility = 0;
        boolean settleViewModelOrderResponseIsDiscScaledBoolean = false;
        ObservableField<QueryOrderAllResponse> settleViewModelOrderRef = null;
        boolean settleViewModelModeLayoutVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Visibility depends only on the model, so it is computed under bits 0x1 or 0x20. A
            // null model counts as false, which leaves modeLayout GONE and discountPanel VISIBLE.
            if ((dirtyFlags & 0x21L) != 0) {

                if (settleViewModel != null) {
                    // read settleViewModel.isModeLayoutVisible()
                    settleViewModelModeLayoutVisible = settleViewModel.isModeLayoutVisible();
                }


                discountPanelVisibility = settleViewModelModeLayoutVisible ? View.GONE : View.VISIBLE;
                modeLayoutVisibility = settleViewModelModeLayoutVisible ? View.VISIBLE : View.GONE;
            }

            if (settleViewModel != null) {
                // read settleViewModel.getOrderRef()
                settleViewModelOrderRef = settleViewModel.getOrderRef();
            }
            // Slot 2 now observes the current order field, and the order it holds is registered at
            // slot 1 just below. Either value may be null, which leaves that slot unregistered.
            updateRegistration(2, settleViewModelOrderRef);


            if (settleViewModelOrderRef != null) {
                // read settleViewModel.getOrderRef().get()
                settleViewModelOrderRefGetValue = settleViewModelOrderRef.get();
            }
            updateRegistration(1, settleViewModelOrderRefGetValue);

            // With no order available the toggle flags stay false, so both images end up
            // unselected.
            if ((dirtyFlags & 0x27L) != 0) {



                    if (settleViewModelOrderRefGetValue != null) {
                        // read settleViewModel.getOrderRef().get().getShowDiscScale()
                        settleViewModelOrderResponseShowDiscScale = settleViewModelOrderRefGetValue.getShowDiscScale();
                        // read settleViewModel.getOrderRef().get().getIsDiscPlaned()
                        settleViewModelOrderResponseIsDiscPlanedBoolean = settleViewModelOrderRefGetValue.getIsDiscPlaned();
                        // read settleViewModel.getOrderRef().get().getIsDiscScaled()
                        settleViewModelOrderResponseIsDiscScaledBoolean = settleViewModelOrderRefGetValue.getIsDiscScaled();
                    }


                    showDiscScaleString = String.valueOf(settleViewModelOrderResponseShowDiscScale);
            }
            if ((dirtyFlags & 0x2fL) != 0) {



                    if (settleViewModelOrderRefGetValue != null) {
                        // read settleViewModel.getOrderRef().get().getDiscPlanName()
                        settleViewModelOrderResponseDiscPlanName = settleViewModelOrderRefGetValue.getDiscPlanName();
                    }
            }
            if ((dirtyFlags & 0x37L) != 0) {



                    if (settleViewModelOrderRefGetValue != null) {
                        // read settleViewModel.getOrderRef().get().getShowDiscFixMoney()
                        settleViewModelOrderResponseShowDiscFixMoney = settleViewModelOrderRefGetValue.getShowDiscFixMoney();
                    }
            }
        }
        // Each write block repeats the mask of the computation that fed it, so a view is only
        // touched when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x21L) != 0) {

            this.modeLayout.setVisibility(modeLayoutVisibility);
            this.discountPanel.setVisibility(discountPanelVisibility);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            this.scaleToggle.setSelected(settleViewModelOrderResponseIsDiscScaledBoolean);
            this.planToggle.setSelected(settleViewModelOrderResponseIsDiscPlanedBoolean);
            TextViewBindingAdapter.setText(this.scaleEdit, showDiscScaleString);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            TextViewBindingAdapter.setText(this.fixedDiscount, settleViewModelOrderResponseShowDiscFixMoney);
        }
        // The callback reads the model when clicked, so it is attached once per full invalidation
        // and not again on model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setDebouncedClick(this.discountPanel, mCallback128);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            TextViewBindingAdapter.setText(this.planEdit, settleViewModelOrderResponseDiscPlanName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not consulted, since the only callback built here uses id 1. The model is
        // read at click time, and a null model makes the click do nothing.
        boolean settleViewModelJavaLangObjectNull = false;
        SettleViewMode settleViewModel = this.settleViewModel;


        settleViewModelJavaLangObjectNull = (settleViewModel) != (null);
        if (settleViewModelJavaLangObjectNull) {


            settleViewModel.onDiscountPanelClick();
        }
    }
    @NonNull
    public static FragmentPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching to one, then hands the view to bind for the
     * tag check.
     */
    @NonNull
    public static FragmentPreferentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_preferential, null, false), bindingComponent);
    }
    /**
     * The root view must carry this layout's tag; any other tag, including null, throws
     * RuntimeException instead of binding.
     */
    @NonNull
    public static FragmentPreferentialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_preferential_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPreferentialBinding(bindingComponent, view);
    }
}
