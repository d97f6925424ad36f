/*
 * Binds a ChoseItemViewModel to an item-picking screen. The view model's searchHint field sets the
 * search box hint, a value from updateClassMode() decides which of two radio buttons is checked,
 * and a tap on the action button calls save() on the view model. mDirtyFlags uses 0x1 for a
 * searchHint change, 0x2 for a new view model and 0x4 for a full refresh. executeBindings applies
 * only the parts whose bits are set.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.chose.ChoseItemViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class ActivityChoseItemsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views, stored at slots 5 to 8 after the root and the four tagged views at 0 to
        // 4.
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.actionbar_search_btn, 6);
        sViewsWithIds.put(R.id.rg_group, 7);
        sViewsWithIds.put(R.id.rv_items, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton leftRadio;
    @NonNull
    public final android.widget.RadioButton rightRadio;
    @NonNull
    public final android.widget.RadioGroup rgType;
    @NonNull
    private final android.widget.Button actionButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    // variables
    @Nullable
    private ChoseItemViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public ActivityChoseItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1: only the searchHint field is observed, under local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.searchButton = (android.widget.ImageView) bindings[6];
        this.etSearch = (android.widget.EditText) bindings[1];
        this.etSearch.setTag(null);
        this.back = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.leftRadio = (android.widget.RadioButton) bindings[2];
        this.leftRadio.setTag(null);
        this.rightRadio = (android.widget.RadioButton) bindings[3];
        this.rightRadio.setTag(null);
        this.rgType = (android.widget.RadioGroup) bindings[7];
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only one that attaches the click listener.
                // 0x2 re-reads the radios and 0x1 only the hint.
                mDirtyFlags = 0x4L;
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
            setViewModel((ChoseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChoseItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(android.databinding.ObservableField<java.lang.String> ViewModelSearchHint, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ChoseItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchHintGet = null;
        boolean viewModelRadioGroupValueInverse = false;
        android.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
        boolean viewModelRadioGroupValue = false;
        // viewModel
        ChoseItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // The radios come from updateClassMode(), a plain call rather than an observed
                // field. Its result is re-read only when the view model is replaced or everything
                // is invalidated, so a later change inside the view model does not move them. Left
                // gets the value and right its negation, so one is checked and one is not; with no
                // view model the value is false and rightRadio is checked.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.updateClassMode()
                    viewModelRadioGroupValue = (viewModel != null) ? viewModel.updateClassMode() : false;
                    // read !viewModel.updateClassMode()
                    viewModelRadioGroupValueInverse = !viewModelRadioGroupValue;
                }
                // read viewModel.searchHint
                viewModelSearchHint = ((viewModel != null) ? viewModel.searchHint : null);

                // Registers on the searchHint field of whichever view model is current, so
                // replacing the view model moves the watch to the new field.
                updateRegistration(0, viewModelSearchHint);


                if (viewModelSearchHint != null) {
                    // read viewModel.searchHint.get()
                    viewModelSearchHintGet = viewModelSearchHint.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Gets null when there is no view model or its searchHint is null.
            BindingAdapters.setEditHint(this.etSearch, viewModelSearchHintGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedClick(this.actionButton, mCallback0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.leftRadio, viewModelRadioGroupValue);
            CompoundButtonBindingAdapter.setChecked(this.rightRadio, viewModelRadioGroupValueInverse);
        }
    }
    /**
     * Every click routed here calls save(). sourceId is not checked because 1 is the only callback
     * id this binding creates, and a tap before a view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChoseItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.save();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
