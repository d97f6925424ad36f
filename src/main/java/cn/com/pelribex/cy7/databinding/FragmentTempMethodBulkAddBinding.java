/*
 * Binds the bulk-add layout to a RequestBulkViewModel. The constructor pulls the views out of the
 * inflated tree, and executeBindings pushes the view model's two text fields, four show/hide
 * booleans and switch listener into them. setViewModel, invalidateAll and the field-change
 * handlers record what changed as bits in mDirtyFlags. The next executeBindings pass reads and
 * clears those bits and touches only the views tied to them. Typing flows back through the two
 * InverseBindingListeners into the same ObservableFields, and btnSubmit reaches
 * viewModel.submitTempMethod() through _internalCallbackOnClick.
 */
package cn.com.pelribex.cy7.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel;

public class FragmentTempMethodBulkAddBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView btnSub;
    @NonNull
    public final android.widget.EditText etValueOne;
    @NonNull
    public final android.widget.EditText etFee;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.ImageView ivQuantityAddPrice;
    @NonNull
    public final cn.com.pelribex.cy7.databinding.SearchBarBinding layoutSearch;
    @NonNull
    public final android.widget.RelativeLayout llAdd;
    @NonNull
    public final android.widget.LinearLayout llPrice;
    @NonNull
    public final android.widget.LinearLayout llExtra;
    @NonNull
    public final android.widget.LinearLayout llTemp;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.RelativeLayout rlContent;
    @NonNull
    private final android.widget.Button btnSubmit;
    @NonNull
    private final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final cn.com.pelribex.cy7.views.SwitchTextView switchText;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvPercent;
    /**
     * Every method that dereferences this copies it into a local first, so a setViewModel on
     * another thread cannot swap it between the null check and the use.
     */
    @Nullable
    private RequestBulkViewModel mViewModel;
    /**
     * Created in the constructor with callback id 1; it forwards clicks to
     * _internalCallbackOnClick and is attached to btnSubmit only on a full invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit set of pending work, decoded by the flag mapping at the end of the class and guarded by
     * synchronized(this). The -1 start value is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Two-way path for etValueOne: it copies the typed text into viewModel.getTempMethodName(). With no
     * view model, or a null field, the edit is dropped and the view keeps its text.
     */
    private android.databinding.InverseBindingListener etValueOneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etValueOne);
            cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> viewModelValueOne = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelValueOne = viewModel.getTempMethodName();
                boolean viewModelValueOneJavaLangObjectNull = false;

                viewModelValueOneJavaLangObjectNull = (viewModelValueOne) != (null);
                if (viewModelValueOneJavaLangObjectNull) {




                    // Setting the field fires onChangeViewModelValueOne, which marks 0x1 and
                    // schedules a rebind that writes the text back into etValueOne.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so this round trip does not disturb typing.
                    viewModelValueOne.set(textValue);
                }
            }
        }
    };
    /**
     * Same as etValueOneandroidTextAttrChanged, for etFee and getValueTwo().
     */
    private android.databinding.InverseBindingListener etValueTwoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etFee);
            cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> viewModelValueTwo = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // This is the same field executeBindings registers as local field 2 and shows in
                // etFee, so an edit here comes back as flag 0x4.
                viewModelValueTwo = viewModel.getTempPrice();
                boolean viewModelValueTwoJavaLangObjectNull = false;

                viewModelValueTwoJavaLangObjectNull = (viewModelValueTwo) != (null);
                if (viewModelValueTwoJavaLangObjectNull) {




                    viewModelValueTwo.set(textValue);
                }
            }
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Marks slot 9 as the layout_search include inside the root at slot 0, so mapBindings
        // stores a SearchBarBinding there instead of a plain view.
        sIncludes.setIncludes(0, new String[]{"layout_search"}, new int[]{9}, new int[]{cn.com.pelribex.cy7.R.layout.layout_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding tags are found through this id-to-slot map and fill
        // slots 10 to 22. Their tags are left alone, unlike the tagged views in the constructor.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv, 10);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.ll_price, 11);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.ll_add, 12);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_percent, 13);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_quantity_add_price, 14);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_items, 15);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_cover, 16);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.ll_temp, 17);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 18);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.btn_sub, 19);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_num, 20);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_icon, 21);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_del, 22);
    }
    @NonNull
    public final android.widget.TextView tvFeeType;
    @NonNull
    public final android.widget.ImageView ivFee;

    public FragmentTempMethodBulkAddBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // The 3 given to super is the number of observed local fields, matching onFieldChange
        // cases 0 to 2. Every view the constructor reads is taken from this bindings array by its
        // slot number.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.ivIcon = ((android.widget.ImageView) bindings[21]);
        this.btnSub = ((android.widget.ImageView) bindings[19]);
        this.etValueOne = ((android.widget.EditText) bindings[1]);
        // Slots 0 to 8 and 23 are found by their binding tag, and each tag is cleared once its view is
        // captured.
        this.etValueOne.setTag(null);
        this.etFee = ((android.widget.EditText) bindings[5]);
        this.etFee.setTag(null);
        this.ivCover = ((android.widget.ImageView) bindings[16]);
        this.ivDel = ((android.widget.ImageView) bindings[22]);
        this.ivQuantityAddPrice = ((android.widget.ImageView) bindings[14]);
        this.layoutSearch = ((cn.com.pelribex.cy7.databinding.SearchBarBinding) bindings[9]);
        // Links the included search bar binding to this one as its container.
        setContainedBinding(this.layoutSearch);
        this.llAdd = ((android.widget.RelativeLayout) bindings[12]);
        this.llPrice = ((android.widget.LinearLayout) bindings[11]);
        this.llExtra = ((android.widget.LinearLayout) bindings[6]);
        this.llExtra.setTag(null);
        this.llTemp = ((android.widget.LinearLayout) bindings[17]);
        this.llRoot = ((android.widget.LinearLayout) bindings[0]);
        this.llRoot.setTag(null);
        this.rlContent = ((android.widget.RelativeLayout) bindings[2]);
        this.rlContent.setTag(null);
        this.btnSubmit = ((android.widget.Button) bindings[7]);
        this.btnSubmit.setTag(null);
        this.llBottom = ((android.widget.LinearLayout) bindings[8]);
        this.llBottom.setTag(null);
        this.rvItems = ((android.support.v7.widget.RecyclerView) bindings[15]);
        this.switchText = ((cn.com.pelribex.cy7.views.SwitchTextView) bindings[3]);
        this.switchText.setTag(null);
        this.tvTitle = ((android.widget.TextView) bindings[10]);
        this.tvUnit = ((android.widget.TextView) bindings[4]);
        this.tvUnit.setTag(null);
        this.tvName = ((android.widget.TextView) bindings[18]);
        this.tvNum = ((android.widget.TextView) bindings[20]);
        this.tvPercent = ((android.widget.TextView) bindings[13]);
        this.tvFeeType = (android.widget.TextView) bindings[23];
        this.tvFeeType.setTag(null);
        // the check TempMethodBulkFragment ticks with the 加价 switch and toggles on its row (llExtra): 按数量加价's, as
        // TempMethodFragment does with ivQuantityAddPrice
        this.ivFee = this.ivQuantityAddPrice;
        // Stores this binding on the root view, so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. The views stay unfilled until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bits, but every mask in executeBindings includes 0x10,
            // so this one bit rebinds everything. It also re-attaches the text watchers and the
            // click handler.
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, and its work runs at the end of executeBindings
        // through executeBindingsOn.
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included search bar also counts, so callers waiting for a settled UI
        // wait for both bindings.
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the only variable id this binding accepts; any other id leaves the state
        // untouched and returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: after this call the mask is 0x8, which hits 0x18, 0x19 and 0x1c in
            // executeBindings. The texts, visibilities and switch listener are all rebound, while
            // the 0x10-only watcher and click setup is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included search bar observes against the same lifecycle.
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration (0 for the name field, 2 for the
        // price field) or 1 for the included search bar. A true return tells the framework to
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValueOne((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeLayoutSearch((cn.com.pelribex.cy7.databinding.SearchBarBinding) object, fieldId);
            case 2:
                return onChangeViewModelValueTwo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelValueOne(android.databinding.ObservableField<java.lang.String> viewModelValueOne, int fieldId) {
        // Only a BR._all change, meaning the whole field was set, counts. Any other fieldId
        // returns false and triggers no rebind.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSearch(cn.com.pelribex.cy7.databinding.SearchBarBinding layoutSearch, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // No mask in executeBindings tests 0x2; the bit only keeps hasPendingBindings true
                // until the next pass. The search bar itself is refreshed by the executeBindingsOn
                // call.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValueTwo(android.databinding.ObservableField<java.lang.String> viewModelValueTwo, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowContentViewVISIBLEViewGONE = 0;
        int viewModelShowUnitViewVISIBLEViewGONE = 0;
        cn.com.pelribex.cy7.views.SwitchTextView.OnSwitchChangedListener viewModelSwitchListener = null;
        java.lang.String viewModelValueTwoGet = null;
        int viewModelShowExtraViewVISIBLEViewGONE = 0;
        cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel = mViewModel;
        int viewModelShowBottomViewVISIBLEViewGONE;
        java.lang.String viewModelValueOneGet;

        // 0x1d is the union of every mask used below except the bare 0x10. A pass triggered only
        // by 0x2 skips straight to the search bar.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                boolean viewModelShowBottom;
                boolean viewModelShowContent;
                boolean viewModelShowUnit;
                boolean viewModelShowExtra;
                // With no view model every boolean is false and the listener stays null. llExtra,
                // rlContent, llBottom and tvUnit become GONE, and the switch listener is cleared.
                if (viewModel != null) {
                    viewModelSwitchListener = viewModel.getSwitchListener();
                    viewModelShowBottom = viewModel.canShowTip();
                    viewModelShowContent = viewModel.isVersion125OrLater();
                    viewModelShowExtra = viewModel.isVersion136OrLater();
                    viewModelShowUnit = viewModel.isVersion139OrLater();
                } else {
                    viewModelShowUnit = false;
                    viewModelShowExtra = false;
                    viewModelShowContent = false;
                    viewModelShowBottom = false;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelShowBottom) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelShowContent) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelShowExtra) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelShowUnit) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Each boolean picks VISIBLE or GONE. For example, canShowTip() true makes
                // llBottom VISIBLE when the 0x18 block below runs.
                viewModelShowBottomViewVISIBLEViewGONE = ((viewModelShowBottom) ? (View.VISIBLE) : (View.GONE));
                viewModelShowContentViewVISIBLEViewGONE = ((viewModelShowContent) ? (View.VISIBLE) : (View.GONE));
                viewModelShowExtraViewVISIBLEViewGONE = ((viewModelShowExtra) ? (View.VISIBLE) : (View.GONE));
                viewModelShowUnitViewVISIBLEViewGONE = ((viewModelShowUnit) ? (View.VISIBLE) : (View.GONE));
            } else {
                viewModelShowBottomViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelValueOne;
                if (viewModel != null) {
                    viewModelValueOne = viewModel.getTempMethodName();
                } else {
                    viewModelValueOne = null;
                }
                // Re-registers local field 0 on whatever object getTempMethodName() now returns,
                // so a field from a replaced view model stops driving this binding. A null field
                // leaves the slot with nothing to observe, and the text becomes null.
                updateRegistration(0, viewModelValueOne);
                if (viewModelValueOne != null) {
                    viewModelValueOneGet = viewModelValueOne.get();
                } else {
                    viewModelValueOneGet = null;
                }
            } else {
                viewModelValueOneGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelValueTwo;
                if (viewModel != null) {
                    viewModelValueTwo = viewModel.getTempPrice();
                } else {
                    viewModelValueTwo = null;
                }
                // Same as slot 0, for the price field shown in etFee.
                updateRegistration(2, viewModelValueTwo);
                if (viewModelValueTwo != null) {
                    viewModelValueTwoGet = viewModelValueTwo.get();
                }
            }
        } else {
            viewModelValueOneGet = null;
            viewModelShowBottomViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etValueOne, viewModelValueOneGet);
        }
        // Only a full invalidation attaches the watchers and the click handler. They stay in place
        // across later partial passes, so a view-model swap does not need them again.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etValueOne, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etValueOneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFee, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etValueTwoandroidTextAttrChanged);
            // The click goes through mCallback1, so it always reads the current view model at
            // click time.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.btnSubmit, mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etFee, viewModelValueTwoGet);
        }
        // All five view-model-driven properties are applied together whenever the view model
        // changes or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.llExtra.setVisibility(viewModelShowExtraViewVISIBLEViewGONE);
            this.rlContent.setVisibility(viewModelShowContentViewVISIBLEViewGONE);
            this.llBottom.setVisibility(viewModelShowBottomViewVISIBLEViewGONE);
            this.switchText.setOnSwitchChangedListener(viewModelSwitchListener);
            this.tvUnit.setVisibility(viewModelShowUnitViewVISIBLEViewGONE);
        }
        // Runs last so the included search bar's own pending work is flushed in the same pass.
        executeBindingsOn(this.layoutSearch);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is not checked because callback id 1 is the only one created. The view model is
        // read once and the click does nothing while it is null.
        cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submitTempMethod();
        }
    }
    @NonNull
    public static FragmentTempMethodBulkAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTempMethodBulkAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_temp_method_bulk_add, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTempMethodBulkAddBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag names the layout and variant. Any other view is rejected with a
        // RuntimeException before the constructor maps its children.
        if (!"layout/fragment_temp_method_bulk_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTempMethodBulkAddBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTempMethodName()
        flag 1 (0x2L): layoutSearch
        flag 2 (0x4L): viewModel.getTempPrice()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): !viewModel.isVersion125OrLater()
        flag 6 (0x40L): viewModel.isVersion125OrLater()
        flag 7 (0x80L): !viewModel.isVersion139OrLater()
        flag 8 (0x100L): viewModel.isVersion139OrLater()
        flag 9 (0x200L): !viewModel.isVersion136OrLater()
        flag 10 (0x400L): viewModel.isVersion136OrLater()
        flag 11 (0x800L): !viewModel.canShowTip()
        flag 12 (0x1000L): viewModel.canShowTip()
    flag mapping end*/
}
