/*
 * Binds a ChoseTableViewModel to a table-choosing screen. searchEdit is two-way with the view
 * model's searchInput field, and visibilityButton is shown only while searchActive holds true. A
 * tap on visibilityButton calls clearSearch through ChoseTableClickListener, and a tap on
 * refreshButton calls refreshState. mDirtyFlags uses 0x1 for searchInput, 0x2 for searchActive,
 * 0x4 for a new view model and 0x8 for a full refresh, and executeBindings updates only the views
 * whose mask shares a set bit.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.tableselect.ChoseTableViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class ActivityChoseTableBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each id-only view to its slot in the mapBindings array: back, scan, the two lists
        // and the bottom frame.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.barcode, 5);
        sViewsWithIds.put(R.id.rv_head, 6);
        sViewsWithIds.put(R.id.rv_main, 7);
        sViewsWithIds.put(R.id.fl_bottom, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView visibilityButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView scanButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHead;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMain;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.ImageView refreshButton;
    // variables
    @Nullable
    private ChoseTableViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    /**
     * Built by executeBindings on first need and kept for the life of the binding. It holds
     * whichever view model was bound last.
     */
    private ChoseTableClickListener clickListener;
    // Inverse Binding Event Handlers

    private  InverseBindingListener textWatcher = new InverseBindingListener() {
        // Copies searchEdit's text into viewModel.searchInput, the same field executeBindings
        // writes back into searchEdit, which makes the search box two-way. Without a view model or
        // a field, the text is dropped.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // viewModel.searchInput
            android.databinding.ObservableField<java.lang.String> viewModelSearchInput = null;
            // viewModel
            ChoseTableViewModel viewModel = mViewModel;
            // viewModel.searchInput != null
            boolean viewModelSearchInputJavaLangObjectNull = false;



            viewModelSearchInputJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSearchInputJavaLangObjectNull) {


                viewModelSearchInput = viewModel.searchInput;

                viewModelSearchInputJavaLangObjectNull = (viewModelSearchInput) != (null);
                if (viewModelSearchInputJavaLangObjectNull) {




                    viewModelSearchInput.set(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvArea;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPoint;
    @NonNull
    public final android.widget.ImageView ivBack;

    public ActivityChoseTableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: searchInput under local id 0 and the searchActive field under local
        // id 1.
        super(bindingComponent, root, 2);
        // 10 slots: 0 to 3 and 9 are tagged views and 4 to 8 are id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.searchEdit = (android.widget.EditText) bindings[1];
        this.searchEdit.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[4];
        this.visibilityButton = (android.widget.ImageView) bindings[2];
        this.visibilityButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanButton = (android.widget.ImageView) bindings[5];
        this.rvHead = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[7];
        this.flBottom = (android.widget.FrameLayout) bindings[8];
        this.refreshButton = (android.widget.ImageView) bindings[3];
        this.refreshButton.setTag(null);
        this.llEmpty = (android.widget.LinearLayout) bindings[9];
        this.llEmpty.setTag(null);
        // rvArea, rvPoint and ivBack are second names for rvHead, rvMain and backButton, not
        // separate views, so a change made through one is seen through the other.
        this.rvArea = this.rvHead;
        this.rvPoint = this.rvMain;
        this.ivBack = this.backButton;
        setRootTag(root);
        // listeners
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. setViewModel adds 0x4, a searchActive change adds
                // 0x2 and a searchInput change adds 0x1.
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
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ChoseTableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChoseTableViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchInput((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchActive((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(android.databinding.ObservableField<java.lang.String> ViewModelSearchInput, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchActive(android.databinding.ObservableField<java.lang.Boolean> ViewModelSearchActive, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ChoseTableViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so any change made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchInput = null;
        android.databinding.ObservableField<java.lang.String> viewModelSearchInput2 = null;
        int viewModelSearchActiveViewVISIBLEViewGONE = 0;
        ChoseTableClickListener viewModelClickListener = null;
        // viewModel
        ChoseTableViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the searchInput bit plus 0x4 and 0x8. For example, flags 0x2 from a
            // searchActive change skip this block, so searchEdit's text is not rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.searchInput
                viewModelSearchInput2 = ((viewModel != null) ? viewModel.searchInput : null);

                updateRegistration(0, viewModelSearchInput2);


                if (viewModelSearchInput2 != null) {
                    // read viewModel.searchInput.get()
                    viewModelSearchInput = viewModelSearchInput2.get();
                }
            }
            // Entered on 0x2, 0x4 or 0x8. A null view model, a null field or a null value all
            // unbox to false, so visibilityButton is set to GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.searchActive
                android.databinding.ObservableField<java.lang.Boolean> viewModelSearchActive = ((viewModel != null) ? viewModel.getSearchActive() : null);

                updateRegistration(1, viewModelSearchActive);


                // read ViewDataBinding.safeUnbox(viewModel.searchActive.get())
                boolean viewModelSearchActiveGet = ViewDataBinding.safeUnbox(viewModelSearchActive != null ? viewModelSearchActive.get() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSearchActiveGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read ViewDataBinding.safeUnbox(viewModel.searchActive.get()) ? View.VISIBLE : View.GONE
                viewModelSearchActiveViewVISIBLEViewGONE = ((viewModelSearchActiveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Needs a non-null view model. With none, viewModelClickListener stays null and
            // visibilityButton is given a null listener.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // the click listener is created once and reused for every view model
                if (clickListener == null) {
                    clickListener = new ChoseTableClickListener();
                }
                // For a non-null model, setViewModel returns the listener itself, so the same
                // object is pointed at the new view model rather than replaced.
                viewModelClickListener = clickListener.setViewModel(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchInput);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
            // The text watcher and the refresh click are installed only on a full refresh. Neither
            // depends on which view model is bound, because both read mViewModel when they fire.
            BindingAdapters.setDebouncedClick(this.refreshButton, mCallback0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on 0x4 or 0x8, so the clear-search click follows the current view model.
            BindingAdapters.setDebouncedClick(this.visibilityButton, viewModelClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.visibilityButton.setVisibility(viewModelSearchActiveViewVISIBLEViewGONE);
        }
    }
    /**
     * Only refreshButton uses mCallback0, so sourceId is not checked. A tap with no view model is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ChoseTableViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refreshState();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Click adapter that passes the tapped view to clearSearch on the stored view model.
     */
    public static class ChoseTableClickListener implements android.view.View.OnClickListener{
        private ChoseTableViewModel value;
        /**
         * Returns null for a null model, and otherwise returns this same instance so the caller
         * can attach it.
         */
        public ChoseTableClickListener setViewModel(ChoseTableViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearSearch(arg0); 
        }
    }
}
