/*
 * Binds the fragment_add_sushi_search layout to a SearchViewModel, whose observable hint field
 * becomes the hint of etSearch through BindingAdapters.setEditHint. Setting the view model or
 * changing the hint sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * the bits, registers the current hint field in observer slot 0 and writes the hint. The back
 * button, search button, result list and keyboard are only looked up by id for outside code.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

/**
 * Bit 0x1 marks a change in slot 0 (the hint field), 0x2 a new SearchViewModel, and 0x4 a full
 * invalidation.
 */
public class AddSushiSearchBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to indices 2 to 5; indices 0 and 1, the root and etSearch, are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.actionbar_search_btn, 3);
        sViewsWithIds.put(R.id.rv_search, 4);
        sViewsWithIds.put(R.id.num_keyboard, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSearchBtn;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView keyboard;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearch;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel searchViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AddSushiSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves observer slot 0, which executeBindings points at the hint field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivSearchBtn = (android.widget.ImageView) bindings[3];
        this.etSearch = (android.widget.EditText) bindings[1];
        this.etSearch.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keyboard = (cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView) bindings[5];
        this.rvSearch = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x7 mask in executeBindings always
                // covers.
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
        // BR.model is also the id under which the add-order binding accepts its ClassViewModel. The id
        // is shared, but each binding casts it to its own type.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setSearchViewModel((cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel SearchViewModel) {
        // Registers no observer for the model itself. Only its hint field is observed, and only
        // after the next executeBindings registers it.
        this.searchViewModel = SearchViewModel;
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
                return onChangeKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyword(android.databinding.ObservableField<java.lang.String> Keyword, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; other field ids return false.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel getSearchViewModel() {
        return searchViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchViewModelHintGet = null;
        android.databinding.ObservableField<java.lang.String> searchViewModelHint = null;
        cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel searchViewModel = this.searchViewModel;

        // 0x7 covers all three bits, so a new model, a hint change and a full invalidation all
        // take the same path: re-read the hint and rewrite etSearch.
        if ((dirtyFlags & 0x7L) != 0) {



                if (searchViewModel != null) {
                    // read searchViewModel.hint
                    searchViewModelHint = searchViewModel.hint;
                }
                // Re-pointing slot 0 on each pass means the hint field of a newly set model is the
                // one observed from then on. With no model or no hint field there is nothing to
                // observe, and setEditHint receives null.
                updateRegistration(0, searchViewModelHint);


                if (searchViewModelHint != null) {
                    // read searchViewModel.hint.get()
                    searchViewModelHintGet = searchViewModelHint.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            cn.com.pelribex.cy7.utils.BindingAdapters.setEditHint(this.etSearch, searchViewModelHintGet);
        }
    }
    @NonNull
    public static AddSushiSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddSushiSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_add_sushi_search, null, false), bindingComponent);
    }
    @NonNull
    public static AddSushiSearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_add_sushi_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddSushiSearchBinding(bindingComponent, view);
    }
}
