/*
 * Binds the fast guest selection layout to a FastSelectGuestViewModel in both directions. The
 * model's searchText fills the search box and typing writes back into searchText; hasKeyword shows
 * or hides the clear button; and the model's two action handlers become debounced clicks on the
 * clear button and the action text. setViewModel, or a change in either observable field, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and
 * updates only the views the set bits touch. Both nested listener classes are kept in fields and
 * reused across passes; only their target model changes.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.quick.FastSelectGuestViewModel;

public class FragmentFastSelectGuestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are views with plain ids. Slots 0 to 3 hold the root and the three views
        // that take bound values, and those have no entry here.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.barcode, 5);
        sViewsWithIds.put(R.id.rv_head, 6);
        sViewsWithIds.put(R.id.rv_main, 7);
    }
    // views
    @NonNull
    public final ImageView barcodeIcon;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView actionText;
    // variables
    @Nullable
    private FastSelectGuestViewModel viewModel;
    // listeners
    private OnSecondActionClickListener secondActionListener;
    private OnFirstActionClickListener firstActionListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            //         is viewModel.searchText.set((java.lang.String) textValue)
            java.lang.String textValue = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean hasViewModel = false;
            // viewModel.searchText
            android.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel
            FastSelectGuestViewModel viewModel = FragmentFastSelectGuestBinding.this.viewModel;
            // viewModel.searchText != null
            boolean hasSearchText = false;



            hasViewModel = (viewModel) != (null);
            if (hasViewModel) {



                viewModelSearchText = viewModel.getSearchText();

                hasSearchText = (viewModelSearchText) != (null);
                if (hasSearchText) {




                    viewModelSearchText.set(textValue);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 searchText changed, 0x2 hasKeyword changed, 0x4 view model replaced, 0x8
     * full invalidate; 0x10 and 0x20 only record which branch of the visibility ternary ran.
     */
    private long mDirtyFlags = -1L;

    public FragmentFastSelectGuestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: 0 for searchText and 1 for hasKeyword, matching
        // the indexes in onFieldChange.
        super(bindingComponent, root, 2);
        // 8 slots: the root, the three bound views and the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.barcodeIcon = (ImageView) bindings[5];
        this.searchInput = (EditText) bindings[1];
        // The tags mapBindings used to find the bound views are cleared once each view is held in
        // a field.
        this.searchInput.setTag(null);
        this.backButton = (ImageView) bindings[4];
        this.clearButton = (ImageView) bindings[2];
        this.clearButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvHead = (RecyclerView) bindings[6];
        this.rvMain = (RecyclerView) bindings[7];
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        // BR.model (69) is the id this layout's viewModel variable is registered under; any other
        // id is rejected by returning false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under the
            // model id.
            setViewModel((FastSelectGuestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FastSelectGuestViewModel viewModel) {
        // The field is written outside the lock and only the dirty bit is set inside it. Bit 0x4
        // makes the next pass re-read searchText, hasKeyword and both click handlers from the new
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot numbers passed to updateRegistration in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onSearchTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onHasKeywordChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSearchTextChanged(android.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only BR._all, meaning the whole observable changed, marks the field dirty; other
        // property ids are ignored and report no change.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasKeywordChanged(android.databinding.ObservableField<java.lang.Boolean> ViewModelHasKeyword, int fieldId) {
        // Same rule as onSearchTextChanged, but sets bit 0x2, which only the visibility branch
        // tests.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public FastSelectGuestViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set by a notification during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchTextValue = null;
        int clearButtonVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        OnSecondActionClickListener secondActionClick = null;
        OnFirstActionClickListener firstActionClick = null;
        FastSelectGuestViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelHasKeyword = null;
        java.lang.Boolean hasKeywordValue = null;
        boolean visible = false;

        // 0xf covers all four input bits, and each nested mask picks the inputs one value needs:
        // 0xd for text (searchText, model, full), 0xc for click handlers (model, full), 0xe for
        // visibility (hasKeyword, model, full). For example, when only hasKeyword changed the
        // flags are 0x2, so 0xd and 0xc fail and only the visibility is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    // Points slot 0 at the field just read, or at null when there is no model, so
                    // only changes in the searchText field currently in use reach onFieldChange as
                    // localFieldId 0.
                    updateRegistration(0, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        searchTextValue = viewModelSearchText.get();
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {

                        // With a null model both click values stay null. Otherwise each listener
                        // object is created on first use and then retargeted at the current model.
                        if (viewModel != null) {
                            // read viewModel::handleSecondAction
                            secondActionClick = ((secondActionListener == null) ? (secondActionListener = new OnSecondActionClickListener()) : secondActionListener).setValue(viewModel);
                            // read viewModel::handleFirstAction
                            firstActionClick = ((firstActionListener == null) ? (firstActionListener = new OnFirstActionClickListener()) : firstActionListener).setValue(viewModel);
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasKeyword
                            viewModelHasKeyword = viewModel.getHasKeyword();
                        }
                        // Slot 1 follows the current hasKeyword field the same way slot 0 follows
                        // searchText.
                        updateRegistration(1, viewModelHasKeyword);


                        // When the field or its value is null, hasKeywordValue stays null and
                        // safeUnbox below yields false, which gives GONE.
                        if (viewModelHasKeyword != null) {
                            // read viewModel.hasKeyword.get()
                            hasKeywordValue = viewModelHasKeyword.get();
                        }


                        // read safe_unbox(viewModel.hasKeyword.get())
                        visible = android.databinding.ViewDataBinding.safeUnbox(hasKeywordValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(visible) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read safe_unbox(viewModel.hasKeyword.get()) ? View.VISIBLE : View.GONE
                        clearButtonVisibility = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Text is written when searchText, the model or everything changed.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchTextValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only on a full invalidation (0x8), which the constructor's
            // invalidateAll guarantees for the first pass. Later model swaps keep the same
            // watcher, because it reads the current viewModel field on every change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputTextChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // clearButton runs the model's handleFirstAction and actionText runs
            // handleSecondAction; both receive null when there is no model.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.clearButton, firstActionClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.actionText, secondActionClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // GONE removes the clear button from layout whenever hasKeyword is false or missing.
            this.clearButton.setVisibility(clearButtonVisibility);
        }
    }
    @NonNull
    public static FragmentFastSelectGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFastSelectGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_fast_select_guest, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFastSelectGuestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout before the constructor's casts run.
        if (!"layout/fragment_fast_select_guest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFastSelectGuestBinding(bindingComponent, view);
    }
/**
 * Holds the model whose handleSecondAction a click calls; the binding keeps one instance and
 * retargets it on each pass.
 */
public static class OnSecondActionClickListener implements android.view.View.OnClickListener{
        @Nullable
        private FastSelectGuestViewModel value;
        public OnSecondActionClickListener setValue(@Nullable FastSelectGuestViewModel value) {
            this.value = value;
            // Returning null for a null model gives the view no listener rather than one with
            // nothing to call.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.handleSecondAction(view); 
        }
    }

/**
 * Counterpart of OnSecondActionClickListener that calls handleFirstAction; it follows the same
 * null-return rule in setValue.
 */
public static class OnFirstActionClickListener implements android.view.View.OnClickListener{
        @Nullable
        private FastSelectGuestViewModel value;
        public OnFirstActionClickListener setValue(@Nullable FastSelectGuestViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.handleFirstAction(view); 
        }
    }
}
