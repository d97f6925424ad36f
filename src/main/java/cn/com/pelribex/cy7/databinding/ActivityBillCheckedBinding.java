/*
 * Binds the checked-bill screen's layout to a CheckedBillViewModel. The constructor maps thirteen
 * view slots and schedules a first pass. Setters and observable callbacks raise bits in
 * mDirtyFlags, and executeBindings consumes those bits to push the search text into etSearch and
 * to hand click listeners to six views. Text typed into etSearch flows back through
 * searchTextListener into the model's searchText field, whose change notification sets bit 0x1 and
 * schedules another pass. Bit 0x2 means the model reference changed and bit 0x4 means a full
 * invalidation; the flag word is read and changed inside synchronized(this) blocks.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.bill.CheckedBillViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBillCheckedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Gives the five views that have ids the fixed slots 8–12 in the array from mapBindings; slots
     * 0–7 hold the views not listed here, and those are the ones whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewIdIndexes = new SparseIntArray();
    static {
        sViewIdIndexes.put(R.id.iv_back, 8);
        sViewIdIndexes.put(R.id.tv_title, 9);
        sViewIdIndexes.put(R.id.rg, 10);
        sViewIdIndexes.put(R.id.smart_refresh, 11);
        sViewIdIndexes.put(R.id.rv_list, 12);
    }
    // views
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView resetImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton nameConditionRadio;
    @NonNull
    public final RadioButton cardConditionRadio;
    @NonNull
    public final RadioButton codeConditionRadio;
    @NonNull
    public final RadioButton pointConditionRadio;
    @NonNull
    public final RadioGroup filterGroup;
    @NonNull
    public final RecyclerView rvBills;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private CheckedBillViewModel checkedBillViewModel;
    // listeners
    private ResetClickListener resetClickListener;
    /**
     * One listener per view-model handler, created on first need in executeBindings and reused
     * afterwards; later passes only swap the model each one forwards to.
     */
    private CodeConditionClickListener codeConditionClickListener;
    private SearchClickListener searchClickListener;
    private CardConditionClickListener cardConditionClickListener;
    private NameConditionClickListener nameConditionClickListener;
    private PointConditionClickListener pointConditionClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        // Runs when etSearch's text changes and copies the current text into the model's
        // searchText field, skipping the write when the model or the field is null. Setting the
        // field notifies its observers, which reaches onSearchTextChanged as BR._all and sets bit
        // 0x1, so the next executeBindings writes the value back into etSearch.
        @Override
        public void onChange() {
            // Inverse of checkedBillViewModel.searchText.get()
            //         is checkedBillViewModel.searchText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            boolean checkedBillViewModelSearchTextJavaLangObjectNull = false;
            // checkedBillViewModel.searchText
            ObservableField<String> checkedBillViewModelSearchText = null;
            // checkedBillViewModel
            CheckedBillViewModel checkedBillViewModel = ActivityBillCheckedBinding.this.checkedBillViewModel;
            // checkedBillViewModel != null
            checkedBillViewModelSearchTextJavaLangObjectNull = (checkedBillViewModel) != (null);
            if (checkedBillViewModelSearchTextJavaLangObjectNull) {


                checkedBillViewModelSearchText = checkedBillViewModel.searchText;

                checkedBillViewModelSearchTextJavaLangObjectNull = (checkedBillViewModelSearchText) != (null);
                if (checkedBillViewModelSearchTextJavaLangObjectNull) {
                    checkedBillViewModelSearchText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * btnBack and rvList are second names for back and rvBills; the constructor assigns them the
     * same instances, so calls through either name act on one view.
     */
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RecyclerView rvList;

    /**
     * Passes 1 as the count of observable slots, matching the single searchText registration at
     * local id 0, and asks mapBindings for 13 view slots. Views at slots 0–7 have their tags
     * cleared once mapped, while the id-mapped views at 8–12 keep theirs. invalidateAll at the end
     * schedules the first binding pass with bit 0x4.
     */
    public ActivityBillCheckedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, sViewIdIndexes);
        this.etSearch = (EditText) bindings[7];
        this.etSearch.setTag(null);
        this.back = (ImageView) bindings[8];
        this.resetImage = (ImageView) bindings[6];
        this.resetImage.setTag(null);
        this.searchImage = (ImageView) bindings[5];
        this.searchImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameConditionRadio = (RadioButton) bindings[3];
        this.nameConditionRadio.setTag(null);
        this.cardConditionRadio = (RadioButton) bindings[4];
        this.cardConditionRadio.setTag(null);
        this.codeConditionRadio = (RadioButton) bindings[1];
        this.codeConditionRadio.setTag(null);
        this.pointConditionRadio = (RadioButton) bindings[2];
        this.pointConditionRadio.setTag(null);
        this.filterGroup = (RadioGroup) bindings[10];
        this.rvBills = (RecyclerView) bindings[12];
        this.refreshLayout = (SmartRefreshLayout) bindings[11];
        this.titleText = (TextView) bindings[9];
        this.btnBack = this.back;
        this.rvList = this.rvBills;
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 instead of OR-ing it in. Every mask in executeBindings that
     * matters for a full pass contains 0x4, so text, listeners and the text watcher are all
     * rebound; for example, pending 0x1 followed by invalidateAll leaves 0x4, which still covers
     * the text update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, which zeroes the word as its first step.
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
        // BR.model is the only variable id accepted; other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setCheckedBillViewModel((CheckedBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2, notifies observers of this binding under BR.model and
     * schedules a rebind. The model itself is not registered for change callbacks; only its
     * searchText field is, from executeBindings. A null model is accepted, and the next pass then
     * hands null listeners to the six views and null text to etSearch.
     */
    public void setCheckedBillViewModel(@Nullable CheckedBillViewModel CheckedBillViewModel) {
        this.checkedBillViewModel = CheckedBillViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * Dispatches callbacks from observed objects by local id, where id 0 is the searchText field
     * registered in executeBindings. Returning true tells the base class that a rebind is needed,
     * and false ignores the callback.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onSearchTextChanged(ObservableField<String> SearchText, int fieldId) {
        switch (fieldId) {
            // Only the field's all-properties notification (BR._all) counts; it marks the text for
            // rebinding.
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
     * Second entry point to the same setter, so both names set bit 0x2 and notify under BR.model.
     */
    public void setViewModel(@Nullable CheckedBillViewModel viewModel) {
        setCheckedBillViewModel(viewModel);
    }

    /**
     * Both getters return the same stored reference.
     */
    @Nullable
    public CheckedBillViewModel getViewModel() {
        return checkedBillViewModel;
    }

    @Nullable
    public CheckedBillViewModel getCheckedBillViewModel() {
        return checkedBillViewModel;
    }

    /**
     * Takes a snapshot of the flags and zeroes them under the lock, so a change that arrives
     * during the pass sets fresh bits and schedules another pass rather than being lost. Worked
     * case: typing one letter gives flags 0x1. The 0x7 block re-reads searchText and sets
     * etSearch, the 0x6 block is skipped so the listeners stay as they were, and the 0x4 block is
     * skipped so no further watcher is attached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckedBillViewModel checkedBillViewModel = this.checkedBillViewModel;
        String checkedBillViewModelSearchTextGet = null;
        ResetClickListener androidDatabindingViewDataBindingCheckedBillViewModelOnResetClickAndroidViewViewAndroidDatabindingViewDataBinding = null;
        CodeConditionClickListener androidDatabindingViewDataBindingCheckedBillViewModelOnCodeConditionClickAndroidViewViewAndroidDatabindingViewDataBinding = null;
        SearchClickListener androidDatabindingViewDataBindingCheckedBillViewModelOnSearchClickAndroidViewViewAndroidDatabindingViewDataBinding = null;
        CardConditionClickListener androidDatabindingViewDataBindingCheckedBillViewModelOnCardConditionClickAndroidViewViewAndroidDatabindingViewDataBinding = null;
        NameConditionClickListener androidDatabindingViewDataBindingCheckedBillViewModelOnNameConditionClickAndroidViewViewAndroidDatabindingViewDataBinding = null;
        PointConditionClickListener androidDatabindingViewDataBindingCheckedBillViewModelOnPointConditionClickAndroidViewViewAndroidDatabindingViewDataBinding = null;
        ObservableField<String> checkedBillViewModelSearchText = null;

        // Any of the three bits needs the search text, so it is re-read on every pass that has
        // work.
        if ((dirtyFlags & 0x7L) != 0) {


            // Listeners depend only on the model reference, so they are refreshed on bit 0x2 or on
            // a full invalidation; with a null model all six locals stay null.
            if ((dirtyFlags & 0x6L) != 0) {

                if (checkedBillViewModel != null) {
                    // read checkedBillViewModel::onResetClick
                    androidDatabindingViewDataBindingCheckedBillViewModelOnResetClickAndroidViewViewAndroidDatabindingViewDataBinding = ((resetClickListener == null) ? (resetClickListener = new ResetClickListener()) : resetClickListener).setValue(checkedBillViewModel);
                    // read checkedBillViewModel::onCodeConditionClick
                    androidDatabindingViewDataBindingCheckedBillViewModelOnCodeConditionClickAndroidViewViewAndroidDatabindingViewDataBinding = ((codeConditionClickListener == null) ? (codeConditionClickListener = new CodeConditionClickListener()) : codeConditionClickListener).setValue(checkedBillViewModel);
                    // read checkedBillViewModel::onSearchClick
                    androidDatabindingViewDataBindingCheckedBillViewModelOnSearchClickAndroidViewViewAndroidDatabindingViewDataBinding = ((searchClickListener == null) ? (searchClickListener = new SearchClickListener()) : searchClickListener).setValue(checkedBillViewModel);
                    // read checkedBillViewModel::onCardConditionClick
                    androidDatabindingViewDataBindingCheckedBillViewModelOnCardConditionClickAndroidViewViewAndroidDatabindingViewDataBinding = ((cardConditionClickListener == null) ? (cardConditionClickListener = new CardConditionClickListener()) : cardConditionClickListener).setValue(checkedBillViewModel);
                    // read checkedBillViewModel::onNameConditionClick
                    androidDatabindingViewDataBindingCheckedBillViewModelOnNameConditionClickAndroidViewViewAndroidDatabindingViewDataBinding = ((nameConditionClickListener == null) ? (nameConditionClickListener = new NameConditionClickListener()) : nameConditionClickListener).setValue(checkedBillViewModel);
                    // read checkedBillViewModel::onPointConditionClick
                    androidDatabindingViewDataBindingCheckedBillViewModelOnPointConditionClickAndroidViewViewAndroidDatabindingViewDataBinding = ((pointConditionClickListener == null) ? (pointConditionClickListener = new PointConditionClickListener()) : pointConditionClickListener).setValue(checkedBillViewModel);
                }
            }

            if (checkedBillViewModel != null) {
                // read checkedBillViewModel.searchText
                checkedBillViewModelSearchText = checkedBillViewModel.searchText;
            }
            // Moves the local-id-0 observer to the current model's searchText and drops any
            // earlier field; a null model or field leaves the slot unregistered.
            updateRegistration(0, checkedBillViewModelSearchText);


            if (checkedBillViewModelSearchText != null) {
                // read checkedBillViewModel.searchText.get()
                checkedBillViewModelSearchTextGet = checkedBillViewModelSearchText.get();
            }
        }
        // etSearch is written on every pass that has work, with null when the model or its field
        // is null.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.etSearch, checkedBillViewModelSearchTextGet);
        }
        // The text watcher is attached only under bit 0x4, which neither setCheckedBillViewModel
        // nor onSearchTextChanged sets, so model swaps and text edits keep the watcher attached
        // earlier.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        // resetImage, searchImage and the four condition radios each receive the stub for their
        // own handler, or null when no model is bound.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setDebouncedClick(this.resetImage, androidDatabindingViewDataBindingCheckedBillViewModelOnResetClickAndroidViewViewAndroidDatabindingViewDataBinding);
            BindingAdapters.setDebouncedClick(this.searchImage, androidDatabindingViewDataBindingCheckedBillViewModelOnSearchClickAndroidViewViewAndroidDatabindingViewDataBinding);
            BindingAdapters.setDebouncedClick(this.nameConditionRadio, androidDatabindingViewDataBindingCheckedBillViewModelOnNameConditionClickAndroidViewViewAndroidDatabindingViewDataBinding);
            BindingAdapters.setDebouncedClick(this.cardConditionRadio, androidDatabindingViewDataBindingCheckedBillViewModelOnCardConditionClickAndroidViewViewAndroidDatabindingViewDataBinding);
            BindingAdapters.setDebouncedClick(this.codeConditionRadio, androidDatabindingViewDataBindingCheckedBillViewModelOnCodeConditionClickAndroidViewViewAndroidDatabindingViewDataBinding);
            BindingAdapters.setDebouncedClick(this.pointConditionRadio, androidDatabindingViewDataBindingCheckedBillViewModelOnPointConditionClickAndroidViewViewAndroidDatabindingViewDataBinding);
        }
    }
    // Listener Stub Implementations
    public static class ResetClickListener implements View.OnClickListener{
        private CheckedBillViewModel value;
        /**
         * Returns null when given null, so the caller passes no listener to the view; otherwise it
         * returns this same instance, which now forwards to the new model. onClick forwards to
         * whatever model the last setValue stored.
         */
        public ResetClickListener setValue(CheckedBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onResetClick(arg0); 
        }
    }
    /**
     * The other five stubs keep the same setValue contract, and each forwards the click and its
     * View to a different handler on the model.
     */
    public static class CodeConditionClickListener implements View.OnClickListener{
        private CheckedBillViewModel value;
        public CodeConditionClickListener setValue(CheckedBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCodeConditionClick(arg0); 
        }
    }
    public static class SearchClickListener implements View.OnClickListener{
        private CheckedBillViewModel value;
        public SearchClickListener setValue(CheckedBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSearchClick(arg0); 
        }
    }
    public static class CardConditionClickListener implements View.OnClickListener{
        private CheckedBillViewModel value;
        public CardConditionClickListener setValue(CheckedBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCardConditionClick(arg0); 
        }
    }
    public static class NameConditionClickListener implements View.OnClickListener{
        private CheckedBillViewModel value;
        public NameConditionClickListener setValue(CheckedBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNameConditionClick(arg0); 
        }
    }
    public static class PointConditionClickListener implements View.OnClickListener{
        private CheckedBillViewModel value;
        public PointConditionClickListener setValue(CheckedBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPointConditionClick(arg0); 
        }
    }
}
