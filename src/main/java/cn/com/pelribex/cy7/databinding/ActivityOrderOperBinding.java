/*
 * Connects the order-operation screen's views to an OrderOperViewModel. The constructor looks up
 * 20 views, creates two click callbacks and marks everything dirty. State moves through
 * mDirtyFlags: bits 0x1–0x20 mark one ObservableField string each, 0x40 marks a replaced model and
 * 0x80 marks a full invalidation. onFieldChange and setViewModel set bits, and requestRebind later
 * runs executeBindings, which takes and clears the bits under the lock. It then reads only the
 * model values those bits need, registers observers on the fields and pushes text, visibility and
 * listeners to the views. Clicks on the picker and the checkbox come back through
 * _internalCallbackOnClick, and llReason clicks go through ViewModelClickListener.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.utils.BindingAdapters;

/**
 * Implements OnClickListener.Listener so that mCallback1 and mCallback2 send their clicks back
 * here with their source id, where _internalCallbackOnClick picks the view-model call.
 */
public class ActivityOrderOperBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to binding slots 15–19 for views that have no binding expressions;
     * mapBindings finds these by id instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rl_actionbar, 15);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 16);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_check_all, 17);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_items, 18);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_arrow_reason, 19);
    }

    // views
    @NonNull
    public final android.widget.TextView tvOrderTitle;
    @NonNull
    public final android.widget.CheckBox cbCheckAll;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView ivArrowReason;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCheckAll;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llReason;
    /**
     * Slot 0 is the root view passed to the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.EditText etReason;
    @NonNull
    private final android.widget.TextView tvReasonHint;
    @NonNull
    private final android.widget.TextView tvSubmitAction;
    @NonNull
    private final android.widget.RelativeLayout rlReasonPicker;
    @NonNull
    private final android.widget.TextView tvReason;
    @NonNull
    public final android.widget.RelativeLayout rlActionbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final android.widget.TextView tvOrderNo;
    @NonNull
    public final android.widget.TextView tvNote;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvStatus;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.orderoper.OrderOperViewModel mViewModel;
    // cached click listener bound to llReason
    private ViewModelClickListener mViewModelToggleSelectAllListener;
    // text watcher currently attached to etReason
    @Nullable
    private android.text.TextWatcher mEtReasonTextWatcher;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback2 has source id 2 and is bound to cbCheckAll, while mCallback1 has id 1 and is
     * bound to rlReasonPicker; the id selects the switch branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityOrderOperBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observer slots, matching the updateRegistration slots 0–5 used in
        // executeBindings.
        super(bindingComponent, root, 6);
        // The array size is 20 because the highest slot index is 19 (ivArrowReason).
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.tvOrderTitle = (android.widget.TextView) bindings[12];
        // Views found through binding tags have the tag cleared here; the id-mapped views in slots
        // 15–19 are assigned without this call.
        this.tvOrderTitle.setTag(null);
        this.cbCheckAll = (android.widget.CheckBox) bindings[10];
        this.cbCheckAll.setTag(null);
        this.divider = (android.view.View) bindings[11];
        this.divider.setTag(null);
        this.ivArrowReason = (android.widget.ImageView) bindings[19];
        this.ivBack = (android.widget.ImageView) bindings[16];
        this.ivCheckAll = (android.widget.ImageView) bindings[17];
        this.llBottom = (android.widget.LinearLayout) bindings[6];
        this.llBottom.setTag(null);
        this.llReason = (android.widget.LinearLayout) bindings[3];
        this.llReason.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.etReason = (android.widget.EditText) bindings[14];
        this.etReason.setTag(null);
        this.tvReasonHint = (android.widget.TextView) bindings[4];
        this.tvReasonHint.setTag(null);
        this.tvSubmitAction = (android.widget.TextView) bindings[5];
        this.tvSubmitAction.setTag(null);
        this.rlReasonPicker = (android.widget.RelativeLayout) bindings[7];
        this.rlReasonPicker.setTag(null);
        this.tvReason = (android.widget.TextView) bindings[9];
        this.tvReason.setTag(null);
        this.rlActionbar = (android.widget.RelativeLayout) bindings[15];
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[18];
        this.tvOrderNo = (android.widget.TextView) bindings[2];
        this.tvOrderNo.setTag(null);
        this.tvNote = (android.widget.TextView) bindings[13];
        this.tvNote.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[8];
        this.tvCount.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[1];
        this.tvStatus.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last so every view field and callback is assigned before the first rebind can read
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough because every mask in executeBindings includes it
                // (0xc1 & 0x80 != 0). A full pass therefore rereads every value, and it also
                // re-binds the click callbacks, which nothing but 0x80 triggers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has been requested that executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id this class uses for the viewModel variable, and setViewModel passes the
        // same id to notifyPropertyChanged; any other id is rejected by returning false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.orderoper.OrderOperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.orderoper.OrderOperViewModel ViewModel) {
        // Observers on the new model's fields are not added here; updateRegistration in the next
        // executeBindings moves slots 0–5 onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every model-dependent mask (0xc0 through 0xe0) includes 0x40, so a model swap
            // refreshes all text, visibility, the watcher and the llReason listener but not the
            // 0x80-only callback binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 confirmText, 1
        // reasonName, 2 quantityLabel, 3 enabledItemsHint, 4 reasonLabel, 5 titleText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelReasonName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuantityLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnabledItemsHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelReasonLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot sets no bit and returns false, so it causes no rebind.
        return false;
    }
    // BR._all means the whole field changed
    private boolean onChangeViewModelConfirmText(android.databinding.ObservableField<java.lang.String> viewModelConfirmText, int fieldId) {
        // Only BR._all counts; for any other fieldId the method returns false and sets no bit, and
        // the base class rebinds only on true.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReasonName(android.databinding.ObservableField<java.lang.String> viewModelReasonName, int fieldId) {
        // Bit 0x2 falls under mask 0xc2, so a reasonName change rereads that field and updates
        // only tvReason.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantityLabel(android.databinding.ObservableField<java.lang.String> viewModelQuantityLabel, int fieldId) {
        // Bit 0x4 falls under mask 0xc4, which updates only tvCount.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledItemsHint(android.databinding.ObservableField<java.lang.String> viewModelEnabledItemsHint, int fieldId) {
        // Bit 0x8 falls under mask 0xc8, which updates only tvSubmitAction.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReasonLabel(android.databinding.ObservableField<java.lang.String> viewModelReasonLabel, int fieldId) {
        // Bit 0x10 falls under mask 0xd0, which updates only tvReasonHint.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(android.databinding.ObservableField<java.lang.String> viewModelTitleText, int fieldId) {
        // Bit 0x20 falls under mask 0xe0, which updates only tvStatus.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.orderoper.OrderOperViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Reads values first and writes views afterwards, guarding each write with the same mask as
     * its read, so no local is used in a pass that did not assign it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field change that arrives during
        // this pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model produces: canRefundSettled stays false, so
        // tvOrderTitle is VISIBLE and tvNote is GONE. cbCheckAll and divider are GONE, and
        // llReason gets no listener and etReason no watcher.
        int viewModelCanRefundSettledViewGONEViewVISIBLE = 0;
        java.lang.String viewModelReasonNameGet = null;
        android.text.TextWatcher viewModelCreateTextWatcher = null;
        boolean viewModelSupportsNewRefund = false;
        int viewModelCanRefundSettledViewVISIBLEViewGONE = 0;
        ViewModelClickListener viewModelToggleSelectAllListener = null;
        int viewModelSupportsNewRefundViewVISIBLEViewGONE = 0;
        cn.com.pelribex.cy7.activity.orderoper.OrderOperViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmTextGet = null;
        java.lang.String viewModelQuantityLabelGet = null;
        java.lang.String viewModelEnabledItemsHintGet = null;
        java.lang.String viewModelReasonLabelGet = null;
        java.lang.String viewModelTitleTextGet = null;

        // The 0xff mask covers all eight tracked bits, so the read phase is skipped when nothing
        // is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // This block runs only when the model was replaced (0x40) or everything was
            // invalidated (0x80); a single field change skips it.
            if ((dirtyFlags & 0xc0L) != 0) {
                    boolean viewModelCanRefundSettled = false;

                    // The cached ViewModelClickListener is reused on each pass and only repointed
                    // at the current model, so llReason gets the same instance each time.
                    if (viewModel != null) {
                        // read viewModel.createTextWatcher()
                        viewModelCreateTextWatcher = viewModel.createTextWatcher();
                        // read viewModel.canRefundSettled()
                        viewModelCanRefundSettled = viewModel.canRefundSettled();
                        // read viewModel.supportsNewRefund()
                        viewModelSupportsNewRefund = viewModel.supportsNewRefund();
                        // read viewModel::toggleSelectAll
                        viewModelToggleSelectAllListener = (((mViewModelToggleSelectAllListener == null) ? (mViewModelToggleSelectAllListener = new ViewModelClickListener()) : (mViewModelToggleSelectAllListener)).setValue(viewModel));
                    }
                    // Bits 0x100–0x800 and, below, 0x1000–0x2000 record which branch was taken in
                    // this local copy only; mDirtyFlags is not changed.
                    if ((dirtyFlags & 0xc0L) != 0) {
                        if(viewModelCanRefundSettled) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        } else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0xc0L) != 0) {
                        if(viewModelSupportsNewRefund) {
                                dirtyFlags |= 0x2000L;
                        } else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read viewModel.canRefundSettled() ? View.GONE : View.VISIBLE
                    viewModelCanRefundSettledViewGONEViewVISIBLE = ((viewModelCanRefundSettled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.canRefundSettled() ? View.VISIBLE : View.GONE
                    viewModelCanRefundSettledViewVISIBLEViewGONE = ((viewModelCanRefundSettled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.supportsNewRefund() ? View.VISIBLE : View.GONE
                    viewModelSupportsNewRefundViewVISIBLEViewGONE = ((viewModelSupportsNewRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each field block runs for its own bit or for 0x40/0x80. For example, a confirmText
            // change sets 0x1, which matches 0xc1 here but none of the other field masks.
            if ((dirtyFlags & 0xc1L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelConfirmText = null;

                    if (viewModel != null) {
                        // read viewModel.confirmText
                        viewModelConfirmText = viewModel.confirmText;
                    }
                    // Moves observer slot 0 onto the current field. Passing null when there is no
                    // model drops the previous registration, so an old model's field stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelConfirmText);

                    // A null field leaves the text null, which is then pushed to tvOrderNo.
                    if (viewModelConfirmText != null) {
                        // read viewModel.confirmText.get()
                        viewModelConfirmTextGet = viewModelConfirmText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelReasonName = null;

                    if (viewModel != null) {
                        // read viewModel.reasonName
                        viewModelReasonName = viewModel.reasonName;
                    }
                    updateRegistration(1, viewModelReasonName);

                    if (viewModelReasonName != null) {
                        // read viewModel.reasonName.get()
                        viewModelReasonNameGet = viewModelReasonName.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelQuantityLabel = null;

                    if (viewModel != null) {
                        // read viewModel.quantityLabel
                        viewModelQuantityLabel = viewModel.quantityLabel;
                    }
                    updateRegistration(2, viewModelQuantityLabel);

                    if (viewModelQuantityLabel != null) {
                        // read viewModel.quantityLabel.get()
                        viewModelQuantityLabelGet = viewModelQuantityLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelEnabledItemsHint = null;

                    if (viewModel != null) {
                        // read viewModel.enabledItemsHint
                        viewModelEnabledItemsHint = viewModel.enabledItemsHint;
                    }
                    updateRegistration(3, viewModelEnabledItemsHint);

                    if (viewModelEnabledItemsHint != null) {
                        // read viewModel.enabledItemsHint.get()
                        viewModelEnabledItemsHintGet = viewModelEnabledItemsHint.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelReasonLabel = null;

                    if (viewModel != null) {
                        // read viewModel.reasonLabel
                        viewModelReasonLabel = viewModel.reasonLabel;
                    }
                    updateRegistration(4, viewModelReasonLabel);

                    if (viewModelReasonLabel != null) {
                        // read viewModel.reasonLabel.get()
                        viewModelReasonLabelGet = viewModelReasonLabel.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelTitleText = null;

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    updateRegistration(5, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
        }
        // Writes the model-wide values computed in the 0xc0 read block; both blocks use the same
        // mask, so the locals are always fresh here.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvOrderTitle.setVisibility(viewModelCanRefundSettledViewGONEViewVISIBLE);
            this.cbCheckAll.setVisibility(viewModelSupportsNewRefundViewVISIBLEViewGONE);
            this.divider.setVisibility(viewModelSupportsNewRefundViewVISIBLEViewGONE);
            BindingAdapters.setDebouncedClick(this.llReason, viewModelToggleSelectAllListener);
            // Each rebind of this block replaces the watcher; the earlier one is removed first, so a
            // model swap leaves no old watchers attached to etReason.
            mEtReasonTextWatcher = BindingAdapters.swapTextWatcher(this.etReason, mEtReasonTextWatcher, viewModelCreateTextWatcher);
            this.tvNote.setVisibility(viewModelCanRefundSettledViewVISIBLEViewGONE);
        }
        // The callbacks are final fields created once, so they are bound only on a full
        // invalidation and not on every model swap.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdapters.setDebouncedClick(this.cbCheckAll, mCallback2);
            BindingAdapters.setDebouncedClick(this.rlReasonPicker, mCallback1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setText receives the value read in this pass, which is null when the model or its
            // field is absent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReasonHint, viewModelReasonLabelGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmitAction, viewModelEnabledItemsHintGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, viewModelReasonNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, viewModelConfirmTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelQuantityLabelGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelTitleTextGet);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * Starts null and is overwritten on each executeBindings pass where the model is set.
         */
        private cn.com.pelribex.cy7.activity.orderoper.OrderOperViewModel value;
        /**
         * Returns null for a null model, so llReason is given no listener instead of one with
         * nothing to call.
         */
        public ViewModelClickListener setValue(cn.com.pelribex.cy7.activity.orderoper.OrderOperViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's toggleSelectAll.
            this.value.toggleSelectAll(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.com.pelribex.cy7.activity.orderoper.OrderOperViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The sourceId is the id given to the OnClickListener when it was built: 1 for
        // rlReasonPicker and 2 for cbCheckAll; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // Reached from a rlReasonPicker click, only while a model is set.
                    viewModel.loadReasons();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // Reached from a cbCheckAll click, only while a model is set; a click with no
                    // model is ignored.
                    viewModel.toggleUnKitchenPrinting();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderNo
        flag 1 (0x2L): viewModel.reason
        flag 2 (0x4L): viewModel.count
        flag 3 (0x8L): viewModel.submitAction
        flag 4 (0x10L): viewModel.reasonHint
        flag 5 (0x20L): viewModel.status
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all bindings invalidated
    flag mapping end*/
}
