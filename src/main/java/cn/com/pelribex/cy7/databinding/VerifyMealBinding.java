/*
 * Keeps the verify-meal layout in step with a VerifyMealViewModel and with an included detail
 * layout. Three observed fields drive it: featureEnabled decides whether tvFooter is visible,
 * versionSupported decides whether layoutRoot shows, and codeText is bound both ways to etSearch.
 * setViewModel and the field callbacks only set bits in mDirtyFlags; executeBindings later rereads
 * the affected fields, updates the views and then runs the included detailBinding in the same
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to
 * detailBinding, and a click on btnSubmit calls prepareVerify on the current view model.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

/**
 * Binding for the verify-meal screen. It shows or hides the detail area and footer, two-way binds
 * the search box to the view model's codeText, and forwards submit clicks. Dirty bits: 0x1
 * featureEnabled, 0x2 versionSupported, 0x4 codeText, 0x8 view model, 0x10 full rebind.
 */
public class VerifyMealBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Records the one included layout, which becomes detailBinding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views get slots 7-30 from this map; slots 0-5 are the tagged views and slot 6 is the
     * include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.Button btnChange;
    /**
     * btnSubmit (slot 5) is the only view with a click binding; its callback calls prepareVerify.
     */
    @NonNull
    public final android.widget.Button btnSubmit;
    /**
     * layoutRoot is slot 4, not the root view; its visibility follows versionSupported, VISIBLE
     * when true and GONE when false or null.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutRoot;
    /**
     * etSearch is bound both ways to viewModel.codeText through setText in executeBindings and
     * etSearchandroidTextAttrChanged.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.constraint.Guideline guidelineMain;
    @NonNull
    public final android.widget.ImageView ivDivider1;
    @NonNull
    public final android.widget.ImageView ivDivider2;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutTop;
    /**
     * layoutFrame is slot 0, the root of this layout.
     */
    @NonNull
    public final android.widget.FrameLayout layoutFrame;
    /**
     * layoutBottom (slot 3) is the parent that holds the included detail layout.
     */
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    /**
     * Filled from slot 6; invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
     * all dereference it without a null check, so the include must be present in the layout.
     */
    @Nullable
    private final cn.com.pelribex.cy7.databinding.ShopCardItemBinding3 detailBinding;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMealDetail;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMealTitle;
    @NonNull
    public final android.widget.TextView tvLabel40;
    @NonNull
    public final android.widget.TextView tvDetailAdd;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvMealPrice;
    @NonNull
    public final android.widget.TextView tvMethodAdd;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPriceTotal;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvThreshold;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * tvFooter (slot 1) is INVISIBLE when featureEnabled is true and VISIBLE when it is false or
     * null; INVISIBLE keeps its space in the layout.
     */
    @NonNull
    public final android.widget.TextView tvFooter;
    // The coupon button and the ticket content area VerifyMealActivity reaches (ids btn_coupon, ll_content).
    @NonNull
    public final android.widget.Button btnCoupon;
    @NonNull
    public final android.widget.LinearLayout llContent;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.verfymeal.VerifyMealViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits etSearch and writes the text back to viewModel.codeText. If
        // either the view model or the field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeText.get()
            //         is viewModel.getCodeText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.verfymeal.VerifyMealViewModel viewModel = mViewModel;
            // viewModel.getCodeText()
            android.databinding.ObservableField<java.lang.String> viewModelCodeText = null;
            // viewModel.getCodeText() != null
            boolean viewModelCodeTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeText = viewModel.getCodeText();

                viewModelCodeTextJavaLangObjectNull = (viewModelCodeText) != (null);
                if (viewModelCodeTextJavaLangObjectNull) {

                    // Once codeText is registered in executeBindings, this set raises bit 0x4, and
                    // the next pass writes the same text back to etSearch.
                    viewModelCodeText.set(callbackArg_0);
                }
            }
        }
    };

    static {
        // The include sits under slot 3 (layoutBottom), takes slot 6 and is inflated from
        // layout_verify_meal_detail.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(3,
            new String[] {"layout_verify_meal_detail"},
            new int[] {6},
            new int[] {R.layout.layout_verify_meal_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_scan, 9);
        sViewsWithIds.put(R.id.iv_clear, 10);
        sViewsWithIds.put(R.id.tv_search, 11);
        sViewsWithIds.put(R.id.tv_threshold, 12);
        sViewsWithIds.put(R.id.tv_money, 13);
        sViewsWithIds.put(R.id.tv_id, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.guideline4, 16);
        sViewsWithIds.put(R.id.rv_meal_title, 17);
        sViewsWithIds.put(R.id.rv_meal_detail, 18);
        sViewsWithIds.put(R.id.imageView14, 19);
        sViewsWithIds.put(R.id.tv_remark, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.linearLayout3, 22);
        sViewsWithIds.put(R.id.textView40, 23);
        sViewsWithIds.put(R.id.tv_price_total, 24);
        sViewsWithIds.put(R.id.tv_meal_price, 25);
        sViewsWithIds.put(R.id.tv_detail_add, 26);
        sViewsWithIds.put(R.id.tv_method_add, 27);
        sViewsWithIds.put(R.id.btn_change, 28);
        // btn_coupon and ll_content take slots 29 and 30, the last two of the 31 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.btn_coupon, 29);
        sViewsWithIds.put(R.id.ll_content, 30);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public VerifyMealBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed fields: featureEnabled, versionSupported and codeText, which
        // are local field ids 0-2 in onFieldChange.
        super(bindingComponent, root, 3);
        // The 31 slots hold tagged views at 0-5, the include at 6 and the id-only views at 7-30.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnChange = (android.widget.Button) bindings[28];
        this.btnSubmit = (android.widget.Button) bindings[5];
        this.btnSubmit.setTag(null);
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[4];
        this.layoutRoot.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[2];
        this.etSearch.setTag(null);
        this.guidelineMain = (android.support.constraint.Guideline) bindings[16];
        this.ivDivider1 = (android.widget.ImageView) bindings[19];
        this.ivDivider2 = (android.widget.ImageView) bindings[21];
        this.ivBack = (android.widget.ImageView) bindings[7];
        this.ivClear = (android.widget.ImageView) bindings[10];
        this.ivScan = (android.widget.ImageView) bindings[9];
        this.layoutTop = (android.support.constraint.ConstraintLayout) bindings[22];
        this.layoutFrame = (android.widget.FrameLayout) bindings[0];
        this.layoutFrame.setTag(null);
        this.layoutBottom = (android.widget.LinearLayout) bindings[3];
        this.layoutBottom.setTag(null);
        this.detailBinding = (cn.com.pelribex.cy7.databinding.ShopCardItemBinding3) bindings[6];
        // setContainedBinding makes this binding the parent of detailBinding, so rebind requests
        // from the child are routed through here.
        setContainedBinding(this.detailBinding);
        this.rvMealDetail = (android.support.v7.widget.RecyclerView) bindings[18];
        this.rvMealTitle = (android.support.v7.widget.RecyclerView) bindings[17];
        this.tvLabel40 = (android.widget.TextView) bindings[23];
        this.tvDetailAdd = (android.widget.TextView) bindings[26];
        this.tvId = (android.widget.TextView) bindings[14];
        this.tvMealPrice = (android.widget.TextView) bindings[25];
        this.tvMethodAdd = (android.widget.TextView) bindings[27];
        this.tvMoney = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[15];
        this.tvPriceTotal = (android.widget.TextView) bindings[24];
        this.tvRemark = (android.widget.TextView) bindings[20];
        this.tvSearch = (android.widget.TextView) bindings[11];
        this.tvThreshold = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[8];
        this.tvFooter = (android.widget.TextView) bindings[1];
        this.tvFooter.setTag(null);
        this.btnCoupon = (android.widget.Button) bindings[29];
        this.llContent = (android.widget.LinearLayout) bindings[30];
        // setRootTag attaches this binding to the root view so it can be looked up from it later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The source id 1 given to mCallback1 is never checked, since it is the only callback;
        // invalidateAll then schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests (0x19, 0x1a, 0x1c and 0x10), so a
                // full pass rereads all three fields and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its own bindings also rerun when executeBindingsOn
        // reaches it.
        detailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own mask is
        // zero.
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.model; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.verfymeal.VerifyMealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.verfymeal.VerifyMealViewModel ViewModel) {
        // Example: setViewModel(vm) sets 0x8, which meets 0x19, 0x1a and 0x1c, so all three fields
        // are reread and re-registered on vm; 0x8 & 0x10 is zero, so the click and text listeners
        // stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies anything observing this binding's BR.model property.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both bindings follow one lifecycle.
        detailBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 featureEnabled, 1
        // versionSupported, 2 codeText; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeatureEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionSupported((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeatureEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelFeatureEnabled, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id ObservableField uses when its value is set, raises the bit;
            // returning true asks for a rebind.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVersionSupported(android.databinding.ObservableField<java.lang.Boolean> ViewModelVersionSupported, int fieldId) {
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
    private boolean onChangeViewModelCodeText(android.databinding.ObservableField<java.lang.String> ViewModelCodeText, int fieldId) {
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

    @Nullable
    public cn.com.pelribex.cy7.activity.verfymeal.VerifyMealViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so bits set during this pass wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFeatureEnabledGet = false;
        boolean viewModelVersionSupportedGet = false;
        java.lang.String viewModelCodeTextGet = null;
        int tvFooterVisibility = 0;
        int layoutRootVisibility = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelFeatureEnabled = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelVersionSupported = null;
        android.databinding.ObservableField<java.lang.String> viewModelCodeText = null;
        cn.com.pelribex.cy7.activity.verfymeal.VerifyMealViewModel viewModel = mViewModel;

        // 0x1f covers all five bits; with none set, no field is reread.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = featureEnabled(0x1) | viewModel(0x8) | full(0x10).
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.featureEnabled
                            viewModelFeatureEnabled = viewModel.getFeatureEnabled();
                        }
                        // Re-registers id 0 on the current featureEnabled; a null field drops the
                        // earlier listener.
                        updateRegistration(0, viewModelFeatureEnabled);

                        // safeUnbox turns a null field or a null Boolean into false, so a missing
                        // value leaves the footer VISIBLE.
                        viewModelFeatureEnabledGet = android.databinding.ViewDataBinding.safeUnbox(viewModelFeatureEnabled != null ? viewModelFeatureEnabled.get() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelFeatureEnabledGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read viewModel.featureEnabled.get() ? View.INVISIBLE : View.VISIBLE
                        tvFooterVisibility = ((viewModelFeatureEnabledGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // 0x1a = versionSupported(0x2) | viewModel(0x8) | full(0x10).
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.versionSupported
                            viewModelVersionSupported = viewModel.getVersionSupported();
                        }
                        updateRegistration(1, viewModelVersionSupported);

                        // A null field or value counts as false, so layoutRoot stays GONE until
                        // versionSupported is true.
                        viewModelVersionSupportedGet = android.databinding.ViewDataBinding.safeUnbox(viewModelVersionSupported != null ? viewModelVersionSupported.get() : null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelVersionSupportedGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read viewModel.versionSupported.get() ? View.VISIBLE : View.GONE
                        layoutRootVisibility = ((viewModelVersionSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1c = codeText(0x4) | viewModel(0x8) | full(0x10).
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeText
                            viewModelCodeText = viewModel.getCodeText();
                        }
                        // Registration under id 2 routes later codeText changes to
                        // onChangeViewModelCodeText and bit 0x4.
                        updateRegistration(2, viewModelCodeText);


                        if (viewModelCodeText != null) {
                            // read viewModel.codeText.get()
                            viewModelCodeTextGet = viewModelCodeText.get();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind (bit 0x10), so the click handler and text watcher are
            // attached once per invalidateAll.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.btnSubmit, mCallback1);
            // Only the inverse listener is attached; each edit of etSearch calls
            // etSearchandroidTextAttrChanged.onChange.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: setting versionSupported to false gives bit 0x2; 0x2 & 0x1a is non-zero, so
            // layoutRoot becomes GONE, while 0x2 & 0x19 and 0x2 & 0x1c are zero, so tvFooter and
            // etSearch are untouched.
            this.layoutRoot.setVisibility(layoutRootVisibility);
        }
        // A null view model or field passes a null string, which shows as empty text.
        if ((dirtyFlags & 0x1cL) != 0) {

            // When the view model or field is null, viewModelCodeTextGet stays null and is
            // passed as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelCodeTextGet);
        }
        // Runs for bits 0x1, 0x8 or 0x10; after it, executeBindingsOn runs any pending bindings of
        // detailBinding in this same pass, whatever bits were set here.
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvFooter.setVisibility(tvFooterVisibility);
        }
        // sync binding
        executeBindingsOn(detailBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.com.pelribex.cy7.activity.verfymeal.VerifyMealViewModel viewModel = mViewModel;

        // sourceId is not checked because mCallback1 is the only callback; with no view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.prepareVerify();
        }
    }
}
