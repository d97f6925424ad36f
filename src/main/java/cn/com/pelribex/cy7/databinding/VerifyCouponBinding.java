/*
 * Keeps the coupon-verify layout in step with a VerifyCouponJuHeViewModel through a mask of
 * pending changes. setViewModel and the observed-field callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes the mask, rereads amountText and codeField from
 * the view model and writes them to tvAmount and etInput. Text typed into etInput flows back into
 * codeField through the inverse listener. Clicks on ivClose and ivHelp come back through
 * _internalCallbackOnClick, which calls decreaseCount or increaseCount on the current view model,
 * while mDirtyFlags is only touched under synchronized(this).
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

/**
 * Binding for the coupon-verify screen. It two-way binds the code input, shows the amount and
 * forwards close/help clicks. Dirty bits: 0x1 amountText, 0x2 codeField, 0x4 view model, 0x8 full rebind.
 */
public class VerifyCouponBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that take no binding expression but are still
     * exposed as fields; the constructor casts each slot to its field type.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.Button btVerify;
    /**
     * Clicks on ivClose reach _internalCallbackOnClick with source id 1, which calls decreaseCount
     * on the view model.
     */
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * Clicks on ivHelp arrive with source id 2 and call increaseCount.
     */
    @NonNull
    public final android.widget.ImageView ivHelp;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBgCoupon;
    @NonNull
    public final android.support.constraint.ConstraintLayout clNeedPay;
    /**
     * etInput is bound both ways: executeBindings writes codeField into it, and
     * etInputandroidTextAttrChanged copies user edits back.
     */
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.TextView tvHasPay;
    @NonNull
    public final android.support.constraint.Guideline guidelineMain;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.LinearLayout llContent;
    /**
     * layoutRoot is slot 0 of the mapped views, the root view whose binding tag the constructor
     * clears.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.RelativeLayout rlRv;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    /**
     * tvAmount shows viewModel.amountText and is rewritten only on passes whose bits meet mask
     * 0xd.
     */
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvSectionLabel;
    @NonNull
    public final android.widget.TextView tvCanUseNumber;
    @NonNull
    public final android.widget.TextView tvCouponSource;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvQty;
    @NonNull
    public final android.widget.TextView tvQuery;
    @NonNull
    public final android.widget.TextView tvThreshold;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 carries source id 1 and mCallback5 source id 2; both are made once in the
     * constructor and attached on the first full-rebind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the text of etInput into viewModel.codeField. If the view model or code field is null,
        // the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeField.get()
            //         is viewModel.getCodeField().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCodeField() != null
            boolean viewModelCodeFieldJavaLangObjectNull = false;
            // viewModel.getCodeField()
            android.databinding.ObservableField<java.lang.String> viewModelCodeField1 = null;
            // viewModel
            cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeField1 = viewModel.getCodeField();

                viewModelCodeFieldJavaLangObjectNull = (viewModelCodeField1) != (null);
                if (viewModelCodeFieldJavaLangObjectNull) {

                    // Once executeBindings has registered codeField, this set raises bit 0x2
                    // through onFieldChange, so the next pass writes the same string back into
                    // etInput; TextViewBindingAdapter.setText skips the write when the text
                    // already matches, which stops the edit from looping.
                    viewModelCodeField1.set(callbackArg_0);
                }
            }
        }
    };

    static {
        sIncludes = null;
        // Slots 0-4 belong to the views with binding tags (layoutRoot, etInput, tvAmount, ivClose,
        // ivHelp), so the id-only views run from slot 5 to 24, giving the 25 slots the constructor
        // asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_scan, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.cl_bg_coupon, 11);
        sViewsWithIds.put(R.id.tv_threshold, 12);
        sViewsWithIds.put(R.id.tv_money, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.guideline4, 15);
        sViewsWithIds.put(R.id.tv_coupon_source, 16);
        sViewsWithIds.put(R.id.cl_need_pay, 17);
        sViewsWithIds.put(R.id.textView37, 18);
        sViewsWithIds.put(R.id.tv_has_pay, 19);
        sViewsWithIds.put(R.id.tv_can_use_number, 20);
        sViewsWithIds.put(R.id.tv_qty, 21);
        sViewsWithIds.put(R.id.rl_rv, 22);
        sViewsWithIds.put(R.id.rv_items, 23);
        sViewsWithIds.put(R.id.bt_verify, 24);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, so the
     * first pass is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public VerifyCouponBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: amountText (local id 0) and codeField (local id 1).
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree from root once and fills a 25-element array, putting
        // tagged views at their tag index and id-only views at the slot sViewsWithIds gives them.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btVerify = (android.widget.Button) bindings[24];
        this.ivClose = (android.widget.ImageView) bindings[3];
        // Clearing the tag removes the binding marker once the view has been found, leaving the
        // tag free for other use.
        this.ivClose.setTag(null);
        this.ivHelp = (android.widget.ImageView) bindings[4];
        this.ivHelp.setTag(null);
        this.clBgCoupon = (android.support.constraint.ConstraintLayout) bindings[11];
        this.clNeedPay = (android.support.constraint.ConstraintLayout) bindings[17];
        this.etInput = (android.widget.EditText) bindings[1];
        this.etInput.setTag(null);
        this.tvHasPay = (android.widget.TextView) bindings[19];
        this.guidelineMain = (android.support.constraint.Guideline) bindings[15];
        this.ivBack = (android.widget.ImageView) bindings[5];
        this.ivClear = (android.widget.ImageView) bindings[8];
        this.ivScan = (android.widget.ImageView) bindings[7];
        this.llContent = (android.widget.LinearLayout) bindings[10];
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rlRv = (android.widget.RelativeLayout) bindings[22];
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[23];
        this.tvAmount = (android.widget.TextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvSectionLabel = (android.widget.TextView) bindings[18];
        this.tvCanUseNumber = (android.widget.TextView) bindings[20];
        this.tvCouponSource = (android.widget.TextView) bindings[16];
        this.tvMoney = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[14];
        this.tvQty = (android.widget.TextView) bindings[21];
        this.tvQuery = (android.widget.TextView) bindings[9];
        this.tvThreshold = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[6];
        // setRootTag attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The second constructor argument is the sourceId handed back to _internalCallbackOnClick,
        // which is how one listener method tells the two views apart.
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Calling invalidateAll here means the views get their first values and listeners even if
        // setViewModel is never called; with a null view model both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks 0xd and 0xe, so the first bind reads amountText and
                // codeField and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        // requestRebind only schedules executeBindings, so several changes in a row are merged
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, whether set by invalidateAll, setViewModel or a field change, and
            // executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.model, so the caller can tell the id
        // does not belong to this layout; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. Bit 0x4 makes the next pass reread both fields, since 0x4 & 0xd and 0x4 & 0xe
     * are both non-zero, while 0x4 & 0x8 is zero, so the click and text listeners are not attached
     * again.
     */
    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding's BR.model property that the view model changed.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the first arguments of updateRegistration in executeBindings: 0 for
        // amountText and 1 for codeField; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmountText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(android.databinding.ObservableField<java.lang.String> ViewModelAmountText, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a set value under BR._all, so any other field id is ignored
            // and leaves the mask alone.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class the change matters and a rebind is needed.
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCodeField(android.databinding.ObservableField<java.lang.String> ViewModelCodeField, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and clearing it under one lock means bits set by another thread
            // during this pass are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeFieldGet = null;
        java.lang.String viewModelAmountTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCodeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
        // Read once so every check below sees the same view model even if setViewModel runs
        // meanwhile.
        cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeViewModel viewModel = mViewModel;

        // 0xf covers all four bits; a pass with none of them set writes nothing.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = amountText(0x1) | viewModel(0x4) | full(0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.amountText
                            viewModelAmountText = viewModel.getAmountText();
                        }
                        // Registering under id 0 moves the change listener to the current
                        // amountText; when the view model or its field is null, any earlier
                        // registration is removed.
                        updateRegistration(0, viewModelAmountText);


                        // A null field leaves viewModelAmountTextGet null, which setText shows as
                        // empty text.
                        if (viewModelAmountText != null) {
                            // read viewModel.amountText.get()
                            viewModelAmountTextGet = viewModelAmountText.get();
                        }
                }
                // 0xe = codeField(0x2) | viewModel(0x4) | full(0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeField
                            viewModelCodeField = viewModel.getCodeField();
                        }
                        // Same registration step for codeField under id 1, so its later changes
                        // arrive as onFieldChange local id 1 and set bit 0x2.
                        updateRegistration(1, viewModelCodeField);


                        if (viewModelCodeField != null) {
                            // read viewModel.codeField.get()
                            viewModelCodeFieldGet = viewModelCodeField.get();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind (bit 0x8), so listeners are attached once per
            // invalidateAll and not on every text change.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivClose, mCallback4);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivHelp, mCallback5);
            // Only the inverse listener is given; the three null arguments mean no before, on or
            // after callbacks are attached.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Worked case: typing sets codeField, giving bit 0x2; 0x2 & 0xe is non-zero so etInput
            // is refreshed, while 0x2 & 0xd is zero so tvAmount is left as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelCodeFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for bits 0x1, 0x4 or 0x8; a change to codeField alone never reaches this line.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelAmountTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when mCallback4 (1) or mCallback5 (2) was created.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from a click on ivHelp; with no view model set, the click does
                    // nothing.
                    viewModel.increaseCount();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from a click on ivClose, with the same null rule as the case above.
                    viewModel.decreaseCount();
                }
                break;
            }
        }
    }
}
