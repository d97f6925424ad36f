/*
 * Binds the charge screen layout to a ChargeViewModel. Nine observables of the model feed text
 * views, chargeLayout's visibility and amountEdit, and user edits in amountEdit are written back
 * into the model's amountText. Each observable sits in a numbered slot, and a change to it sets
 * one bit in mDirtyFlags; setViewModel sets 0x200 and invalidateAll sets 0x400. executeBindings
 * snapshots and clears these bits, re-reads only the observables whose own bit, the model bit or
 * the full bit is set, re-registers them to their slots and writes only the affected views. Click
 * listeners and the amount text watcher are rebuilt only when the model changes or on a full
 * refresh.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.crm6.ChargeViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class FragmentChargeBinding extends android.databinding.ViewDataBinding  {

    /**
     * Every view in this layout carries a binding tag and there are no includes, so both tables
     * are null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.EditText amountEdit;
    /**
     * rootLayout, in slot 0, is the layout root. The private views are written only by
     * executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView footerText;
    @NonNull
    private final android.widget.RelativeLayout chargeLayout;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.TextView cashText;
    @NonNull
    public final android.widget.TextView cardText;
    @NonNull
    public final android.widget.TextView wechatText;
    @NonNull
    public final android.widget.TextView alipayText;
    // variables
    @Nullable
    private ChargeViewModel viewModel;
    // listeners
    private ClickListenerC clickListenerC;
    /**
     * Each listener object is created on first need and then reused, and every setValue call
     * points it at the current model.
     */
    private ClickListenerB clickListenerB;
    private ClickListenerA clickListenerA;
    // The amount watcher currently attached to amountEdit, removed before a new one is added.
    private android.text.TextWatcher amountWatcher;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener inputEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits amountEdit and writes the text back into viewModel.inputText. If
        // the model or the field is null, the edit is dropped and not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText
            //         is viewModel.inputText.set(callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit);
            // localize variables for thread safety
            ChargeViewModel viewModel = FragmentChargeBinding.this.viewModel;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel.inputText
            android.databinding.ObservableField<String> viewModelInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The text goes to viewModel.amountText, the same observable that executeBindings
                // registers in slot 1. When the value changes, that field notifies slot 1, bit 0x2
                // is set, and the next pass writes the text back into amountEdit.
                viewModelInputText = viewModel.amountText;

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {



                    viewModelInputText.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * The 9 passed to super is the number of observable slots, one per case in onFieldChange.
     * mapBindings returns 13 views indexed by their binding-tag number, and each setTag(null)
     * removes the tag once the view is stored.
     */
    public FragmentChargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.amountEdit = (android.widget.EditText) bindings[10];
        this.amountEdit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[11];
        this.contentLayout.setTag(null);
        this.footerText = (android.widget.TextView) bindings[12];
        this.footerText.setTag(null);
        this.chargeLayout = (android.widget.RelativeLayout) bindings[2];
        this.chargeLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[9];
        this.iconImage.setTag(null);
        this.amountText = (android.widget.TextView) bindings[7];
        this.amountText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[8];
        this.unitText.setTag(null);
        this.cashText = (android.widget.TextView) bindings[3];
        this.cashText.setTag(null);
        this.cardText = (android.widget.TextView) bindings[4];
        this.cardText.setTag(null);
        this.wechatText = (android.widget.TextView) bindings[5];
        this.wechatText.setTag(null);
        this.alipayText = (android.widget.TextView) bindings[6];
        this.alipayText.setTag(null);
        // Stores this binding on the root, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400 alone. Every block in executeBindings includes 0x400 in
     * its mask, so the next pass rewrites every view and attaches the inverse text listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits count, since it has no included bindings.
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
        // BR.chargeViewModel is the id that setViewModel also notifies with. Any other id returns false, so
        // callers can tell the variable is not handled here.
        if (cn.com.pelribex.cy7.BR.chargeViewModel == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.crm6.ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x200, which every model-dependent block tests, so the next pass re-reads each
     * observable from the new model, moves the slot registrations to it and rebuilds the
     * listeners. With a null model, the texts are set to null, the old observables are
     * unregistered, and null listeners are passed to setDebouncedClick.
     */
    public void setViewModel(@Nullable ChargeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.chargeViewModel);
        super.requestRebind();
    }

    /**
     * Maps observable slots to dirty bits: slot n sets bit 1<<n, so slot 5, the model's kindText,
     * sets 0x20. The casts match the types registered in executeBindings: slot 7 is an
     * ObservableInt and the others are string fields. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlipayText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputText((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelWechatText((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFooterText((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCardText((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCashText((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelUnitText((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelChargeVisibility((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelAmountText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.scoreText, which is shown in alipayText. The eight handlers below
     * follow the same rule, each setting the bit listed in onFieldChange.
     */
    private boolean onChangeViewModelAlipayText(android.databinding.ObservableField<String> ViewModelAlipayText, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole observable changed. Other ids return false, so no rebind
            // is scheduled for them.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: return false;
        }
    }
    /**
     * Slot 1 holds viewModel.amountText, which also changes when the inverse listener stores the
     * user's typing.
     */
    private boolean onChangeViewModelInputText(android.databinding.ObservableField<String> ViewModelInputText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelWechatText(android.databinding.ObservableField<String> ViewModelWechatText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelFooterText(android.databinding.ObservableField<String> ViewModelFooterText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelCardText(android.databinding.ObservableField<String> ViewModelCardText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelCashText(android.databinding.ObservableField<String> ViewModelCashText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelUnitText(android.databinding.ObservableField<String> ViewModelUnitText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            default: return false;
        }
    }
    /**
     * Slot 7 is the only ObservableInt, and its value becomes chargeLayout's visibility.
     */
    private boolean onChangeViewModelChargeVisibility(android.databinding.ObservableInt ViewModelChargeVisibility, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelAmountText(android.databinding.ObservableField<String> ViewModelAmountText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            default: return false;
        }
    }

    @Nullable
    public ChargeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Takes and clears the pending bits under the lock, so concurrent changes land in the next
     * pass. Each read block tests its own bit together with 0x600, the model or full-refresh bits.
     * For example, if only the kindText observable fired, the bits are 0x20, only the 0x620 block
     * runs, and only cashText is rewritten. The outer test with 0x7ff covers all 11 bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay null or 0 when the model or a field is null, and are written to the
        // views as they are.
        java.lang.String viewModelUnitTextGet = null;
        android.text.TextWatcher viewModelCreateAmountWatcher = null;
        java.lang.String viewModelFooterTextGet = null;
        java.lang.String viewModelWechatTextGet = null;
        java.lang.String viewModelCashTextGet = null;
        int viewModelChargeVisibilityGet = 0;
        java.lang.String viewModelInputTextGet = null;
        java.lang.String viewModelAmountTextGet = null;
        cn.com.pelribex.cy7.activity.crm6.ChargeViewModel viewModel = this.viewModel;
        java.lang.String viewModelCardTextGet = null;
        java.lang.String viewModelAlipayTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAlipayText = null;
        android.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        android.databinding.ObservableField<java.lang.String> viewModelWechatText = null;
        android.databinding.ObservableField<java.lang.String> viewModelFooterText = null;
        android.databinding.ObservableField<java.lang.String> viewModelCardText = null;
        android.databinding.ObservableField<java.lang.String> viewModelCashText = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnitText = null;
        android.databinding.ObservableInt viewModelChargeVisibility = null;
        android.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
        cn.com.pelribex.cy7.databinding.FragmentChargeBinding.ClickListenerB viewModelOnClearCardClick = null;
        cn.com.pelribex.cy7.databinding.FragmentChargeBinding.ClickListenerC viewModelOnPayWayClick = null;
        cn.com.pelribex.cy7.databinding.FragmentChargeBinding.ClickListenerA viewModelOnPreChargeClick = null;

        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.alipayText
                    viewModelAlipayText = viewModel.scoreText;
                }
                // Moves slot 0 to the observable just read, or unregisters it when that is null,
                // so later changes of this field reach onFieldChange as slot 0. The same pattern
                // repeats for slots 1 to 8 below.
                updateRegistration(0, viewModelAlipayText);


                if (viewModelAlipayText != null) {
                    // read viewModel.alipayText.get()
                    viewModelAlipayTextGet = viewModelAlipayText.get();
                }
            }
            // The listeners and the watcher depend only on the model reference, so they are
            // rebuilt only for 0x200 or 0x400 and never for a field change.
            if ((dirtyFlags & 0x600L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.onPreChargeClick
                    viewModelOnPreChargeClick = ((clickListenerA == null) ? (clickListenerA = new ClickListenerA()) : clickListenerA).setValue(viewModel);
                    // read viewModel.onClearCardClick
                    viewModelOnClearCardClick = ((clickListenerB == null) ? (clickListenerB = new ClickListenerB()) : clickListenerB).setValue(viewModel);
                    // read viewModel.createAmountWatcher()
                    viewModelCreateAmountWatcher = viewModel.createAmountWatcher();
                    // read viewModel.onPayWayClick
                    viewModelOnPayWayClick = ((clickListenerC == null) ? (clickListenerC = new ClickListenerC()) : clickListenerC).setValue(viewModel);
                }
            }
            // Bit 0x2 re-reads the text for amountEdit, which the 0x602 view block writes into the
            // edit field.
            if ((dirtyFlags & 0x602L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.amountText;
                }
                updateRegistration(1, viewModelInputText);


                if (viewModelInputText != null) {
                    // read viewModel.inputText.get()
                    viewModelInputTextGet = viewModelInputText.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.wechatText
                    viewModelWechatText = viewModel.nameText;
                }
                updateRegistration(2, viewModelWechatText);


                if (viewModelWechatText != null) {
                    // read viewModel.wechatText.get()
                    viewModelWechatTextGet = viewModelWechatText.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.footerText
                    viewModelFooterText = viewModel.payWayText;
                }
                updateRegistration(3, viewModelFooterText);


                if (viewModelFooterText != null) {
                    // read viewModel.footerText.get()
                    viewModelFooterTextGet = viewModelFooterText.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.cardText
                    viewModelCardText = viewModel.cardNoText;
                }
                updateRegistration(4, viewModelCardText);


                if (viewModelCardText != null) {
                    // read viewModel.cardText.get()
                    viewModelCardTextGet = viewModelCardText.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.cashText
                    viewModelCashText = viewModel.kindText;
                }
                updateRegistration(5, viewModelCashText);


                if (viewModelCashText != null) {
                    // read viewModel.cashText.get()
                    viewModelCashTextGet = viewModelCashText.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.unitText
                    viewModelUnitText = viewModel.balanceText;
                }
                updateRegistration(6, viewModelUnitText);


                if (viewModelUnitText != null) {
                    // read viewModel.unitText.get()
                    viewModelUnitTextGet = viewModelUnitText.get();
                }
            }
            // The visibility falls back to 0, View.VISIBLE, when the model or its cardVisible
            // field is null.
            if ((dirtyFlags & 0x680L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.chargeVisibility
                    viewModelChargeVisibility = viewModel.cardVisible;
                }
                updateRegistration(7, viewModelChargeVisibility);


                if (viewModelChargeVisibility != null) {
                    // read viewModel.chargeVisibility.get()
                    viewModelChargeVisibilityGet = viewModelChargeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.amountText
                    viewModelAmountText = viewModel.mobileText;
                }
                updateRegistration(8, viewModelAmountText);


                if (viewModelAmountText != null) {
                    // read viewModel.amountText.get()
                    viewModelAmountTextGet = viewModelAmountText.get();
                }
            }
        }
        // titleText triggers onPayWayClick, contentLayout triggers onPreChargeClick, and iconImage
        // triggers onClearCardClick. With a null model, all three receive null.
        if ((dirtyFlags & 0x600L) != 0) {

            BindingAdapters.setDebouncedClick(this.titleText, viewModelOnPayWayClick);
            // The watcher comes from viewModel.createAmountWatcher() and replaces the previous one
            // on each model swap or full invalidate.
            amountWatcher = BindingAdapters.swapTextWatcher(this.amountEdit, amountWatcher, viewModelCreateAmountWatcher);
            BindingAdapters.setDebouncedClick(this.contentLayout, viewModelOnPreChargeClick);
            BindingAdapters.setDebouncedClick(this.iconImage, viewModelOnClearCardClick);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, viewModelInputTextGet);
        }
        // Bit 0x400 is set only by invalidateAll, so the inverse listener is attached at
        // construction and again on later full refreshes. The before, on and after callbacks are
        // passed as null, and only the attribute-changed listener is used.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelFooterTextGet);
        }
        // Shows or hides the charge block from the model's cardVisible value.
        if ((dirtyFlags & 0x680L) != 0) {

            this.chargeLayout.setVisibility(viewModelChargeVisibilityGet);
        }
        // Each remaining view shows one model field: amountText shows mobileText, unitText shows
        // balanceText, cashText shows kindText, cardText shows cardNoText, wechatText shows
        // nameText and alipayText shows scoreText.
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelAmountTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, viewModelUnitTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cashText, viewModelCashTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardText, viewModelCardTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatText, viewModelWechatTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.alipayText, viewModelAlipayTextGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerA implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to, replaced on every setValue call.
         */
        private cn.com.pelribex.cy7.activity.crm6.ChargeViewModel value;
        /**
         * Returns null for a null model, so a null listener is handed on rather than one that
         * would call into nothing. The stored value is still overwritten, so a reused instance
         * never keeps an old model.
         */
        public ClickListenerA setValue(cn.com.pelribex.cy7.activity.crm6.ChargeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls the model without a null check, relying on setValue having returned null instead
         * of this when the model was null.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPreChargeClick(arg0);
        }
    }
    /**
     * Same pattern as ClickListenerA, forwarding clicks to onClearCardClick.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.crm6.ChargeViewModel value;
        public ClickListenerB setValue(cn.com.pelribex.cy7.activity.crm6.ChargeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearCardClick(arg0);
        }
    }
    /**
     * Same pattern as ClickListenerA, forwarding clicks to onPayWayClick.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.crm6.ChargeViewModel value;
        public ClickListenerC setValue(cn.com.pelribex.cy7.activity.crm6.ChargeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPayWayClick(arg0);
        }
    }
    @NonNull
    public static FragmentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return bind(inflater.inflate(R.layout.fragment_charge, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentChargeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws before the
        // constructor runs.
        if (!"layout/fragment_charge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alipayText
        flag 1 (0x2L): viewModel.inputText
        flag 2 (0x4L): viewModel.wechatText
        flag 3 (0x8L): viewModel.footerText
        flag 4 (0x10L): viewModel.cardText
        flag 5 (0x20L): viewModel.cashText
        flag 6 (0x40L): viewModel.unitText
        flag 7 (0x80L): viewModel.chargeVisibility
        flag 8 (0x100L): viewModel.amountText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
