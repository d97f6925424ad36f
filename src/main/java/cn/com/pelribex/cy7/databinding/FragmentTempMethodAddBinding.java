/*
 * Binds the fragment_temp_method_add layout to a RequestViewModel. executeBindings copies the view
 * model's tempName and tempPrice text into etName and etRemark, and uses isTempSupported to show
 * or hide llAdd, rlBottom and tvName. Two inverse listeners copy user edits back into those
 * observable fields, and btnConfirm clicks call saveTempMethod. setViewModel, onFieldChange and
 * invalidateAll set bits in mDirtyFlags under the object's lock; executeBindings then takes and
 * clears those bits and refreshes only the views they cover. The included search bar binding is
 * invalidated, checked and executed alongside this one.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel;
import cn.com.pelribex.cy7.views.SwitchTextView;

public class FragmentTempMethodAddBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings that slot 8 inside the root view (slot 0) is an included layout_search, so
     * bindings[8] comes back as a SearchBarBinding rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0, 
            new String[] {"layout_search"},
            new int[] {8},
            new int[] {R.layout.layout_search});
    }
    /**
     * Views that have ids but no binding expressions, each given a fixed slot from 9 to 21 in the
     * bindings array; slots 0 to 7 are the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 9);
        sViewsWithIds.put(R.id.ll_price, 10);
        sViewsWithIds.put(R.id.ll_add, 11);
        sViewsWithIds.put(R.id.tv_percent, 12);
        sViewsWithIds.put(R.id.iv_quantity_add_price, 13);
        sViewsWithIds.put(R.id.rv_items, 14);
        sViewsWithIds.put(R.id.ll_temp, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.btn_sub, 17);
        sViewsWithIds.put(R.id.tv_num, 18);
        sViewsWithIds.put(R.id.iv_add, 19);
        sViewsWithIds.put(R.id.iv_del, 20);
        sViewsWithIds.put(R.id.tv_fee_type, 21);
    }
    // views
    @NonNull
    public final ImageView btnSub;
    @NonNull
    public final ImageView ivAddIcon;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivQuantityAddPrice;
    /**
     * The search bar's own binding, built from the include at slot 8; this class forwards
     * invalidation, pending checks, the lifecycle owner and execution to it.
     */
    @NonNull
    public final SearchBarBinding layoutSearch;
    @NonNull
    public final RelativeLayout btnAdd;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llTemp;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final RelativeLayout rlBottom;
    @NonNull
    private final Button btnConfirm;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final SwitchTextView switchPercent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameLabel;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvFeeType;
    // variables
    @Nullable
    private RequestViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameChangedListener = new android.databinding.InverseBindingListener() {
        // Runs when etName's text changes once the watcher from the full pass is installed; it
        // copies the current text into viewModel.tempName and does nothing while either the view
        // model or its tempName field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.tempName.get()
                //         is viewModel.tempName.set((java.lang.String) text)
                java.lang.String text = TextViewBindingAdapter.getTextString(etName);
                // localize variables for thread safety
                // viewModel.tempName != null
                boolean viewModelTempNameJavaLangObjectNull = false;
                // viewModel
                RequestViewModel viewModel = FragmentTempMethodAddBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.tempName
                android.databinding.ObservableField<java.lang.String> viewModelTempName = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelTempName = viewModel.getTempName();

                    viewModelTempNameJavaLangObjectNull = (viewModelTempName) != (null);
                    if (viewModelTempNameJavaLangObjectNull) {

                        // Setting the field notifies its listener in slot 0, which marks bit 0x1,
                        // so the next pass sets etName from the value it just supplied.
                        viewModelTempName.set(text);
                    }
                }
        }
    };
    /**
     * Same round trip for etRemark: its text goes into viewModel.tempPrice, the same field
     * executeBindings reads to fill etRemark.
     */
    private android.databinding.InverseBindingListener remarkChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tempPrice.get()
                //         is viewModel.tempPrice.set((java.lang.String) text)
                java.lang.String text = TextViewBindingAdapter.getTextString(etRemark);
                // localize variables for thread safety
                // viewModel.tempPrice != null
                boolean viewModelTempPriceJavaLangObjectNull = false;
                // viewModel.tempPrice
                android.databinding.ObservableField<java.lang.String> viewModelTempPrice = null;
                // viewModel
                RequestViewModel viewModel = FragmentTempMethodAddBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelTempPrice = viewModel.getTempPrice();

                    viewModelTempPriceJavaLangObjectNull = (viewModelTempPrice) != (null);
                    if (viewModelTempPriceJavaLangObjectNull) {

                        viewModelTempPrice.set(text);
                    }
                }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The 3 passed to super is the number of observable slots this binding can register: 0 for
     * tempName, 1 for the search bar binding and 2 for tempPrice, matching the cases in
     * onFieldChange. mapBindings walks the view tree once and fills 22 slots.
     */
    public FragmentTempMethodAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, INCLUDES, sViewsWithIds);
        this.btnSub = (ImageView) bindings[17];
        this.ivAddIcon = (ImageView) bindings[19];
        this.etName = (EditText) bindings[1];
        // Clearing a bound view's tag drops the marker mapBindings used to find it; views at slots
        // 9 and up were found by id and keep their tags.
        this.etName.setTag(null);
        this.etRemark = (EditText) bindings[5];
        this.etRemark.setTag(null);
        this.ivDel = (ImageView) bindings[20];
        this.ivQuantityAddPrice = (ImageView) bindings[13];
        this.layoutSearch = (SearchBarBinding) bindings[8];
        // Records this binding as the parent of the search bar binding.
        setContainedBinding(this.layoutSearch);
        this.btnAdd = (RelativeLayout) bindings[11];
        this.llAdd = (LinearLayout) bindings[6];
        this.llAdd.setTag(null);
        this.llPrice = (LinearLayout) bindings[10];
        this.llTemp = (LinearLayout) bindings[15];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlBottom = (RelativeLayout) bindings[2];
        this.rlBottom.setTag(null);
        this.btnConfirm = (Button) bindings[7];
        this.btnConfirm.setTag(null);
        this.rvItems = (RecyclerView) bindings[14];
        this.switchPercent = (SwitchTextView) bindings[3];
        this.switchPercent.setTag(null);
        this.tvTitle = (TextView) bindings[9];
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag(null);
        this.tvNameLabel = (TextView) bindings[16];
        this.tvNum = (TextView) bindings[18];
        this.tvPercent = (TextView) bindings[12];
        this.tvFeeType = (TextView) bindings[21];
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // invalidateAll sets bit 0x10, so the first pass fills every view and installs the text
        // watchers and the click handler.
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags with just 0x10 rather than OR-ing it in. Bit 0x10 is part of every
     * mask in executeBindings, so on its own it forces a full refresh. The search bar binding is
     * invalidated as well, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutSearch.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the search bar binding has its own;
     * the lock guards only this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.model is accepted; any other id returns false and changes nothing. A value that is
     * not a RequestViewModel makes the cast throw ClassCastException, while null passes through
     * and clears the view model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((RequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass reread visibility, the switch listener, tempName and tempPrice
     * from the new view model, but unlike 0x10 it does not reinstall the watchers or the click
     * handler. With null, both texts become null and the three sections are hidden.
     */
    public void setViewModel(@Nullable RequestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // BR.model (69) is the id this layout's viewModel variable is registered under, the same
        // one matched in setVariable.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row are applied in one pass.
        super.requestRebind();
    }

    /**
     * Passes the same owner on to the search bar binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable fires; localFieldId is the slot given
     * to updateRegistration. A true result means the change needs a rebind, and unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTempName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayoutSearch((SearchBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTempPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is covered only by masks 0x1d and 0x19 in executeBindings, so a name change
     * refreshes etName alone.
     */
    private boolean onChangeViewModelTempName(android.databinding.ObservableField<java.lang.String> ViewModelTempName, int fieldId) {
        // BR._all means any property changed
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside every mask in executeBindings; the search bar redraws through
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeLayoutSearch(SearchBarBinding LayoutSearch, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is covered by masks 0x1d and 0x1c, so a price change rereads tempPrice and sets
     * etRemark.
     */
    private boolean onChangeViewModelTempPrice(android.databinding.ObservableField<java.lang.String> ViewModelTempPrice, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public RequestViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Dirty bits: 0x1 tempName changed, 0x2 search bar, 0x4 tempPrice, 0x8 view model replaced,
     * 0x10 full invalidation. Each block runs only when its mask meets the snapshot. For example,
     * a lone tempName change (0x1) passes 0x1d and 0x19 but fails 0x18 and 0x1c, so only etName is
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change made while this pass runs
        // sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isTempSupported() ? View.VISIBLE : View.GONE
        int viewModelBottomVisibility = 0;
        // viewModel.isTempSupported() ? View.VISIBLE : View.GONE
        int viewModelNameVisibility = 0;
        // viewModel.switchListener
        cn.com.pelribex.cy7.views.SwitchTextView.OnSwitchChangedListener viewModelSwitchListener = null;
        // viewModel.tempPrice.get()
        java.lang.String viewModelTempPriceGet = null;
        // viewModel
        RequestViewModel viewModel = this.viewModel;
        // viewModel.isTempSupported() ? View.VISIBLE : View.GONE
        int viewModelAddVisibility = 0;
        // viewModel.tempName.get()
        java.lang.String viewModelTempNameGet = null;

        if ((dirtyFlags & 0x1dL) != 0) {

            // Runs when the view model was replaced (0x8) or everything was invalidated (0x10).
            // isTempSupported and the switch listener are read through plain getters with no
            // registration, so only these two bits refresh them.
            if ((dirtyFlags & 0x18L) != 0) {
                // viewModel.isTempSupported()
                boolean viewModelBottomVisible = false;
                // viewModel.isTempSupported()
                boolean viewModelNameVisible = false;
                // viewModel.isTempSupported()
                boolean viewModelAddVisible = false;

                if (viewModel != null) {
                    // read viewModel.switchListener
                    viewModelSwitchListener = viewModel.getSwitchListener();
                    // read viewModel.isTempSupported()
                    viewModelBottomVisible = viewModel.isTempSupported();
                    // read viewModel.isTempSupported()
                    viewModelAddVisible = viewModel.isTempSupported();
                    // read viewModel.isTempSupported()
                    viewModelNameVisible = viewModel.isTempSupported();
                }
                // Bits 0x20 to 0x400 are set only in the local copy, recording which side of each
                // VISIBLE/GONE choice was taken in this pass.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelBottomVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelAddVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelNameVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // With no view model all three sections are hidden.
                viewModelBottomVisibility = ((viewModelBottomVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelAddVisibility = ((viewModelAddVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelNameVisibility = ((viewModelNameVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Rereads tempName when the field itself changed, when the view model was swapped, or
            // on full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.tempName
                android.databinding.ObservableField<java.lang.String> viewModelTempName = null;

                if (viewModel != null) {
                    // read viewModel.tempName
                    viewModelTempName = viewModel.getTempName();
                }
                // Registers a listener on the current tempName in slot 0, replacing whatever was
                // registered there, so a swapped-out view model's field no longer triggers
                // rebinds; a null field leaves etName set to null.
                updateRegistration(0, viewModelTempName);

                if (viewModelTempName != null) {
                    // read viewModel.tempName.get()
                    viewModelTempNameGet = viewModelTempName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.tempPrice
                android.databinding.ObservableField<java.lang.String> viewModelTempPrice = null;

                if (viewModel != null) {
                    // read viewModel.tempPrice
                    viewModelTempPrice = viewModel.getTempPrice();
                }
                // Slot 2 for tempPrice, matching case 2 in onFieldChange.
                updateRegistration(2, viewModelTempPrice);

                if (viewModelTempPrice != null) {
                    // read viewModel.tempPrice.get()
                    viewModelTempPriceGet = viewModelTempPrice.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // the value nameChangedListener just stored does not rewrite etName.
            TextViewBindingAdapter.setText(this.etName, viewModelTempNameGet);
        }
        // The watchers and the debounced click are installed only on the full pass. They read
        // this.viewModel each time they fire, so a later setViewModel needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkChangedListener);
            // the click goes through the app's own binding adapter
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.btnConfirm, clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.etRemark, viewModelTempPriceGet);
        }
        // When there is no view model, a null switch listener is passed straight to the switch.
        if ((dirtyFlags & 0x18L) != 0) {

            this.llAdd.setVisibility(viewModelAddVisibility);
            this.rlBottom.setVisibility(viewModelBottomVisibility);
            this.switchPercent.setOnSwitchChangedListener(viewModelSwitchListener);
            this.tvName.setVisibility(viewModelNameVisibility);
        }
        // Runs the search bar binding's pending work in the same pass, after this layout's views
        // are set.
        executeBindingsOn(layoutSearch);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RequestViewModel viewModel = this.viewModel;

        // Handles btnConfirm clicks routed through clickListener; sourceId is not checked, and
        // only one OnClickListener (id 1) is created. Without a view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.saveTempMethod();
        }
    }
    @NonNull
    public static FragmentTempMethodAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTempMethodAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container, and no parent layout params are applied.
        return bind(inflater.inflate(R.layout.fragment_temp_method_add, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTempMethodAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view fails here with a
        // RuntimeException before the constructor casts its children.
        if (!"layout/fragment_temp_method_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTempMethodAddBinding(bindingComponent, view);
    }
}
