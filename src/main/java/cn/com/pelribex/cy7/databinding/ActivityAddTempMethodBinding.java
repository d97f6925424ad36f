/*
 * Binds an AddTempMethodViewModel to the add-temp-method screen. It shows the model's name and
 * price in three EditTexts and copies typed text back into those fields. It also shows or hides
 * four row layouts from the model's version checks, and wires two debounced click handlers and a
 * switch listener. setViewModel and changes to the observed price and name fields set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views that depend on them; etPrice and thirdEditText both display and write the same
 * price field.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.item.method.AddTempMethodViewModel;
import cn.com.pelribex.cy7.views.SwitchTextView;

public class ActivityAddTempMethodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding tag to their slots 11 to 23 in the
     * bindings array; the static block fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Reverse binding for firstEditText: on each text change it writes the current text into the
     * model's name field. With no model, or a model whose name field is null, the typed text is
     * dropped.
     */
    private InverseBindingListener aTextWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityAddTempMethodBinding.this.firstEditText);

            AddTempMethodViewModel addTempMethodViewModel = viewModel;
            if ((addTempMethodViewModel != null) ? true : false) {
                ObservableField<String> name = addTempMethodViewModel.getName();
                if (name != null) {
                    name.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern for etPrice, writing into the model's price field.
     */
    private InverseBindingListener bTextWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityAddTempMethodBinding.this.etPrice);

            AddTempMethodViewModel addTempMethodViewModel = viewModel;
            if ((addTempMethodViewModel != null) ? true : false) {
                ObservableField<String> price = addTempMethodViewModel.getPrice();
                if (price != null) {
                    price.set(textString);
                }
            }
        }
    };
    /**
     * thirdEditText also writes into the price field, so whichever of etPrice and thirdEditText
     * changed last sets the price, and the rebind that follows copies it into both.
     */
    private InverseBindingListener cTextWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityAddTempMethodBinding.this.thirdEditText);

            AddTempMethodViewModel addTempMethodViewModel = viewModel;
            if ((addTempMethodViewModel != null) ? true : false) {
                ObservableField<String> price = addTempMethodViewModel.getPrice();
                if (price != null) {
                    price.set(textString);
                }
            }
        }
    };

    // views
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText thirdEditText;
    @NonNull
    public final TextView btnBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivConsumptionRatio;
    @NonNull
    public final ImageView ivFixedAmount;
    @NonNull
    public final ImageView switchPrice;
    @NonNull
    public final RelativeLayout addLayout;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout amountLayout;
    @NonNull
    private final RelativeLayout firstRowLayout;
    @NonNull
    private final LinearLayout secondRowLayout;
    @NonNull
    private final LinearLayout aButtonLayout;
    @NonNull
    private final LinearLayout bButtonLayout;
    @NonNull
    private final LinearLayout lastRowLayout;
    @NonNull
    public final SwitchTextView switchTextView;
    @NonNull
    public final TextView valueTextView;
    @NonNull
    public final TextView commitTextView;
    @NonNull
    public final TextView consumptionRatioTextView;
    @NonNull
    public final TextView fixedAmountTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView titleLabelTextView;
    // variables
    @Nullable
    private AddTempMethodViewModel viewModel;
    /**
     * Created lazily on the first rebind that has a model, then reused; each such rebind points it
     * at the current model.
     */
    private AddTempMethodAClickListener aClickListener;
    private AddTempMethodBClickListener bClickListener;
    /**
     * Starts as -1 until the constructor's invalidateAll replaces it. Bits: 0x1 price field
     * changed, 0x2 name field changed, 0x4 view model replaced, 0x8 full invalidation.
     * executeBindings tests them with masks 0xc, 0xd, 0xe and 0x8 to choose which views to update.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 11 to 23 hold views found by resource id rather than by binding tag; the
        // constructor casts each slot to its view type.
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_commit, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.tv, 15);
        sViewsWithIds.put(R.id.ll_price, 16);
        sViewsWithIds.put(R.id.iv_fixed_amount, 17);
        sViewsWithIds.put(R.id.tv_fixed_amount, 18);
        sViewsWithIds.put(R.id.iv_consumption_ratio, 19);
        sViewsWithIds.put(R.id.tv_consumption_ratio, 20);
        sViewsWithIds.put(R.id.ll_add, 21);
        sViewsWithIds.put(R.id.tv_percent, 22);
        sViewsWithIds.put(R.id.iv_quantity_add_price, 23);
    }

    public ActivityAddTempMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 is the price field and slot 1 the name
        // field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Fills 24 slots: 0 to 10 from binding tags in the layout, 11 to 23 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.firstEditText = (EditText) bindings[1];
        // Views found by binding tag (slots 0 to 10) have that tag cleared once stored; views from
        // sViewsWithIds are left as they are.
        this.firstEditText.setTag(null);
        this.etPrice = (EditText) bindings[7];
        this.etPrice.setTag(null);
        this.thirdEditText = (EditText) bindings[10];
        this.thirdEditText.setTag(null);
        this.btnBack = (TextView) bindings[11];
        this.ivConsumptionRatio = (ImageView) bindings[19];
        this.ivFixedAmount = (ImageView) bindings[17];
        this.switchPrice = (ImageView) bindings[23];
        this.addLayout = (RelativeLayout) bindings[21];
        this.llPrice = (LinearLayout) bindings[16];
        this.amountLayout = (LinearLayout) bindings[8];
        this.amountLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRowLayout = (RelativeLayout) bindings[2];
        this.firstRowLayout.setTag(null);
        this.secondRowLayout = (LinearLayout) bindings[4];
        this.secondRowLayout.setTag(null);
        this.aButtonLayout = (LinearLayout) bindings[5];
        this.aButtonLayout.setTag(null);
        this.bButtonLayout = (LinearLayout) bindings[6];
        this.bButtonLayout.setTag(null);
        this.lastRowLayout = (LinearLayout) bindings[9];
        this.lastRowLayout.setTag(null);
        this.switchTextView = (SwitchTextView) bindings[3];
        this.switchTextView.setTag(null);
        this.valueTextView = (TextView) bindings[15];
        this.commitTextView = (TextView) bindings[13];
        this.consumptionRatioTextView = (TextView) bindings[20];
        this.fixedAmountTextView = (TextView) bindings[18];
        this.nameTextView = (TextView) bindings[14];
        this.tvPercent = (TextView) bindings[22];
        this.titleLabelTextView = (TextView) bindings[12];
        setRootTag(root);
        // invalidateAll sets 0x8, so the first executeBindings updates every view and also
        // installs the three text watchers, which no other bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x8 on its own already passes
                // every mask in executeBindings (0xf, 0xc, 0xd, 0xe and 0x8).
                dirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that every writer takes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.model is accepted, and it is stored as the view model. Any other id
        // returns false and changes nothing.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((AddTempMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking 0x4, so the next pass reads the new model. 0x4 passes masks
     * 0xc, 0xd and 0xe but not 0x8, so the text watchers are not reinstalled.
     */
    public void setViewModel(@Nullable AddTempMethodViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks by observable slot: 0 is price, 1 is name. Returning true makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrice(ObservableField<String> viewModelPrice, int fieldId) {
        // Only BR._all counts as a value change here. Other ids are reported as not
        // handled.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            // Example: price.set("12") notifies with BR._all and sets 0x1. Only mask 0xd picks
            // that bit up, so the next pass rewrites only etPrice and thirdEditText.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the name field, marking 0x2; only mask 0xe picks that bit up, which sets
     * firstEditText's text.
     */
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public AddTempMethodViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock, so a change that arrives during
        // binding sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelPriceGet = null;
        android.view.View.OnClickListener viewModelSelectFixedAmountAndroidViewViewOnClickListener = null;
        int viewModelVersionType139OrSpecialViewGONEViewVISIBLE = 0;
        int viewModelVersionType136ViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        android.view.View.OnClickListener viewModelSelectConsumptionRatioAndroidViewViewOnClickListener = null;
        cn.com.pelribex.cy7.views.SwitchTextView.OnSwitchChangedListener viewModelSwitchListener = null;
        int viewModelVersionType125ViewGONEViewVISIBLE = 0;
        int viewModelVersionType120ViewGONEViewVISIBLE = 0;
        boolean viewModelVersionType136 = false;
        cn.com.pelribex.cy7.activity.addorder.item.method.AddTempMethodViewModel viewModel = this.viewModel;
        boolean viewModelVersionType139OrSpecial = false;
        boolean viewModelVersionType125 = false;
        boolean viewModelVersionType120 = false;

        // 0xf covers all four input bits; every model read below is skipped when none is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means model replaced or full invalidation; only then are the version checks and
            // the three listeners read again. With a null model all four booleans stay false, so
            // every row below is hidden and the click and switch listeners are null.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel->versionType125
                        viewModelVersionType125 = viewModel.isVersionAtLeast125();
                        // read viewModel::selectFixedAmount
                        if (aClickListener == null) { aClickListener = new AddTempMethodAClickListener(); }
                        // The stub returns itself here, since the model is non-null inside this
                        // branch.
                        viewModelSelectFixedAmountAndroidViewViewOnClickListener = aClickListener.setViewModel(viewModel);
                        viewModelSwitchListener = viewModel.getSwitchListener();
                        // read viewModel->versionType139OrSpecial
                        viewModelVersionType139OrSpecial = viewModel.isVersionAtLeast139OrSpecial();
                        // read viewModel->versionType120
                        viewModelVersionType120 = viewModel.isVersionBefore120();
                        // read viewModel::selectConsumptionRatio
                        if (bClickListener == null) { bClickListener = new AddTempMethodBClickListener(); }
                        viewModelSelectConsumptionRatioAndroidViewViewOnClickListener = bClickListener.setViewModel(viewModel);
                        // read viewModel->versionType136
                        viewModelVersionType136 = viewModel.isVersionAtLeast136();
                    }
                // Each of the four checks sets one bit of a pair, in the local copy of the flags
                // only: 0x20/0x10 for versionType125, 0x200/0x100 for versionType139OrSpecial,
                // 0x800/0x400 for versionType120 and 0x80/0x40 for versionType136.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelVersionType125) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelVersionType139OrSpecial) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelVersionType120) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelVersionType136) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel->versionType125 ? View.VISIBLE : View.GONE
                    viewModelVersionType125ViewGONEViewVISIBLE = ((viewModelVersionType125) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel->versionType139OrSpecial ? View.VISIBLE : View.GONE
                    viewModelVersionType139OrSpecialViewGONEViewVISIBLE = ((viewModelVersionType139OrSpecial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel->versionType120 ? View.VISIBLE : View.GONE
                    viewModelVersionType120ViewGONEViewVISIBLE = ((viewModelVersionType120) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel->versionType136 ? View.VISIBLE : View.GONE
                    viewModelVersionType136ViewGONEViewVISIBLE = ((viewModelVersionType136) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xd means price changed, model replaced or full invalidation. Example: flags 0x2
            // (only the name changed) give 0x2 & 0xd = 0, so the price is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel->price
                        viewModelPrice = viewModel.getPrice();
                    }
                    // Registers the current price field in slot 0 on each pass through here, so
                    // after a model swap change callbacks come from the new model's field instead
                    // of the old one.
                    updateRegistration(0, viewModelPrice);

                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            // 0xe means name changed, model replaced or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel->name
                        viewModelName = viewModel.getName();
                    }
                    // Slot 1 follows the name field the same way slot 0 follows price.
                    updateRegistration(1, viewModelName);

                if(viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are installed only on full invalidation (0x8). Each listener reads the
            // viewModel field when it fires, so typed text goes to whichever model is set at that
            // moment.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aTextWatcherListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bTextWatcherListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cTextWatcherListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both price EditTexts get the same value; with no model or a null price field, null
            // is passed as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPrice, viewModelPriceGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEditText, viewModelPriceGet);
        }
        // Visibility comes from the version checks: amountLayout from versionType139OrSpecial,
        // firstRowLayout from versionType125, secondRowLayout from versionType136 and
        // lastRowLayout from versionType120 (isVersionBefore120). True gives VISIBLE, false gives
        // GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            this.amountLayout.setVisibility(viewModelVersionType139OrSpecialViewGONEViewVISIBLE);
            this.firstRowLayout.setVisibility(viewModelVersionType125ViewGONEViewVISIBLE);
            this.secondRowLayout.setVisibility(viewModelVersionType136ViewGONEViewVISIBLE);
            // Clicks on aButtonLayout go to selectFixedAmount and clicks on bButtonLayout to
            // selectConsumptionRatio, both through the project's setDebouncedClick adapter.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.aButtonLayout, viewModelSelectFixedAmountAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.bButtonLayout, viewModelSelectConsumptionRatioAndroidViewViewOnClickListener);
            this.lastRowLayout.setVisibility(viewModelVersionType120ViewGONEViewVISIBLE);
            this.switchTextView.setOnSwitchChangedListener(viewModelSwitchListener);
        }
    }
    // Listener Stub Implementations
    public static class AddTempMethodBClickListener implements android.view.View.OnClickListener{
        private AddTempMethodViewModel value;
        /**
         * Returns null for a null model, and the bind step passes that on as no listener.
         */
        public AddTempMethodBClickListener setViewModel(AddTempMethodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to selectConsumptionRatio on the model set last.
            this.value.selectConsumptionRatio(arg0);
        }
    }
    public static class AddTempMethodAClickListener implements android.view.View.OnClickListener{
        private AddTempMethodViewModel value;
        /**
         * Returns null for a null model, and the bind step passes that on as no listener.
         */
        public AddTempMethodAClickListener setViewModel(AddTempMethodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to selectFixedAmount on the model set last.
            this.value.selectFixedAmount(arg0);
        }
    }
}
