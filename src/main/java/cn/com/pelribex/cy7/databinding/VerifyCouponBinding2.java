/*
 * Connects a coupon verification screen to its view model through a bitmask of dirty flags.
 * Setting the view model, a change in either observable string field, or invalidateAll sets a bit
 * and asks for a rebind. executeBindings then takes and clears the bits under the lock, re-reads
 * and re-registers only the fields whose masks match, and pushes the values into the views. Click
 * callbacks are routed by source id into _internalCallbackOnClick, and an inverse listener writes
 * typed text back into codeField, which flows out again on the next pass.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.utils.BindingAdapters;

/**
 * Binds the coupon verification layout. Two observable fields of the view model are watched:
 * priceField is shown in couponCodeText, and codeField is two-way bound to codeEditText. Two click
 * callbacks call the view model's quantity methods.
 */
public class VerifyCouponBinding2 extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys views that have ids but no bound expression to slots 5 to 26. Slots 0 to 4 are the root
     * and the four views with expressions, whose binding tags the constructor clears after
     * mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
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
        sViewsWithIds.put(R.id.tv_singletime_money, 22);
        sViewsWithIds.put(R.id.tv_canuse_max, 23);
        sViewsWithIds.put(R.id.rl_rv, 24);
        sViewsWithIds.put(R.id.rv_items, 25);
        sViewsWithIds.put(R.id.bt_verify, 26);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.EditText codeEditText;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout couponBackground;
    @NonNull
    public final android.support.constraint.ConstraintLayout needPayLayout;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView clearIcon;
    @NonNull
    public final android.widget.ImageView scanIcon;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout rvLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.TextView couponCodeText;
    @NonNull
    public final android.widget.TextView couponNameText;
    @NonNull
    public final android.widget.TextView thresholdText;
    @NonNull
    public final android.widget.TextView maxUseText;
    @NonNull
    public final android.widget.TextView sourceText;
    @NonNull
    public final android.widget.TextView hasPayText;
    @NonNull
    public final android.widget.TextView moneyText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView qtyText;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.widget.TextView singleMoneyText;
    @NonNull
    public final android.widget.TextView thresholdValueText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button verifyButton;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;
    /**
     * mCallback21 carries source id 2 and mCallback22 carries source id 1.
     * _internalCallbackOnClick tells them apart only by that id.
     */
    @Nullable
    private final View.OnClickListener mCallback22;

    public VerifyCouponBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields. Ids 0 (priceField) and 1 (codeField) are
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // The array has 27 slots: the root at 0, the bound views at 1 to 4, and the views keyed by
        // id at 5 to 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[3];
        // Only the root and the four bound views get setTag(null), because their tags were needed
        // just to map them. Views found by id keep whatever tag they had.
        this.backButton.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[4];
        this.clearButton.setTag(null);
        this.couponBackground = (android.support.constraint.ConstraintLayout) bindings[11];
        this.needPayLayout = (android.support.constraint.ConstraintLayout) bindings[17];
        this.verifyButton = (android.widget.Button) bindings[26];
        this.codeEditText = (android.widget.EditText) bindings[1];
        this.codeEditText.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[15];
        this.backIcon = (android.widget.ImageView) bindings[5];
        this.clearIcon = (android.widget.ImageView) bindings[8];
        this.scanIcon = (android.widget.ImageView) bindings[7];
        this.contentLayout = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvLayout = (android.widget.RelativeLayout) bindings[24];
        this.itemList = (android.support.v7.widget.RecyclerView) bindings[25];
        this.couponCodeText = (android.widget.TextView) bindings[2];
        this.couponCodeText.setTag(null);
        this.couponNameText = (android.widget.TextView) bindings[18];
        this.thresholdText = (android.widget.TextView) bindings[20];
        this.maxUseText = (android.widget.TextView) bindings[23];
        this.sourceText = (android.widget.TextView) bindings[16];
        this.hasPayText = (android.widget.TextView) bindings[19];
        this.moneyText = (android.widget.TextView) bindings[13];
        this.nameText = (android.widget.TextView) bindings[14];
        this.qtyText = (android.widget.TextView) bindings[21];
        this.searchText = (android.widget.TextView) bindings[9];
        this.singleMoneyText = (android.widget.TextView) bindings[22];
        this.thresholdValueText = (android.widget.TextView) bindings[12];
        this.titleText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, because the first pass attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and replaces the all-ones start value. It lies in
                // both the 0xd and 0xe masks, so the next pass re-reads both fields and also
                // attaches the click callbacks and the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit set by a field change that has not
            // yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable id this layout accepts. Any other id is reported as not set.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeViewModel viewModel) {
        // The field is written before the flag, so a pass triggered by this call already sees the
        // new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model makes the next pass fetch both fields
            // again and move both listeners onto the new fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateRegistration in executeBindings: 0 for
        // priceField and 1 for codeField. Returning true tells the library this binding is dirty
        // and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeField(android.databinding.ObservableField<java.lang.String> ViewModelCodeField, int fieldId) {
        // BR._all means the whole observable changed, which is what ObservableField.set
        // reports. Other ids are ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Sets only the codeField bit. 0x2 falls inside the 0xe mask alone, so
                    // couponCodeText is not refreshed by this change.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceField(android.databinding.ObservableField<java.lang.String> ViewModelPriceField, int fieldId) {
        // Follows the same rule as onChangeViewModelCodeField. 0x1 falls only in the 0xd mask, so
        // only couponCodeText is refreshed.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model or a field is null, and setText then leaves the view
        // with empty text.
        java.lang.String viewModelPriceFieldGet = null;
        java.lang.String viewModelCodeFieldGet = null;
        cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPriceField = null;
        android.databinding.ObservableField<java.lang.String> viewModelCodeField = null;

        // 0xf covers all four bits, so a pass with no bit set reads nothing.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8: a priceField change, a new view model, or a full rebind.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.priceField
                            viewModelPriceField = viewModel.getPriceField();
                        }
                        // Registers the field under local id 0 and replaces any earlier
                        // registration. With null it only drops the old one, so a replaced view
                        // model's field no longer triggers rebinds.
                        updateRegistration(0, viewModelPriceField);

                        if (viewModelPriceField != null) {
                            // read viewModel.priceField.get()
                            viewModelPriceFieldGet = viewModelPriceField.get();
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8, meaning a codeField change, a new view model or a full
                // rebind. For example, typing sets only 0x2, and 0x2 & 0xd is 0, so priceField is
                // not read again.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeField
                            viewModelCodeField = viewModel.getCodeField();
                        }
                        // Uses local id 1, matching case 1 of onFieldChange.
                        updateRegistration(1, viewModelCodeField);

                        if (viewModelCodeField != null) {
                            // read viewModel.codeField.get()
                            viewModelCodeFieldGet = viewModelCodeField.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, so the callbacks and the watcher are attached once
            // rather than on every field change. backButton gets source id 1 (decreaseQuantity)
            // and clearButton gets source id 2 (increaseQuantity).
            BindingAdapters.setDebouncedClick(this.backButton, mCallback22);
            BindingAdapters.setDebouncedClick(this.clearButton, mCallback21);
            // Only the inverse listener is passed; the before-change, on-change and after-change
            // callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // After the user types, the inverse listener sets codeField and bit 0x2 leads back
            // here. TextViewBindingAdapter.setText skips a value equal to the current text, so the
            // round trip ends without resetting the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, viewModelCodeFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // No watcher is attached to couponCodeText, so data only flows from priceField to the
            // view, on bits 0x1, 0x4 or 0x8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponCodeText, viewModelPriceFieldGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseQuantity();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Uses the same guard as case 2, so decreaseQuantity is only called on a non-null
                // view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decreaseQuantity();
                }
                break;
            }
        }
    }
    /**
     * Runs after each text edit: it reads the EditText's current text and writes it into
     * codeField. The write is skipped when the view model or its codeField is null.
     */
    private android.databinding.InverseBindingListener codeEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeField.get()
            //         is viewModel.codeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // viewModel.codeField != null
            boolean viewModelCodeFieldJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeField
            android.databinding.ObservableField<java.lang.String> viewModelCodeField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Fetches codeField again rather than using one read by executeBindings, so the
                // text goes to the current view model's field.
                viewModelCodeField = viewModel.getCodeField();

                viewModelCodeFieldJavaLangObjectNull = (viewModelCodeField) != (null);
                if (viewModelCodeFieldJavaLangObjectNull) {




                    // set notifies codeField's observers, which reaches onChangeViewModelCodeField
                    // and schedules the 0x2 pass.
                    viewModelCodeField.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.priceField
        flag 1 (0x2L): viewModel.codeField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
