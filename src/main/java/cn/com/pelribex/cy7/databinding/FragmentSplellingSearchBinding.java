/*
 * Binds the fragment_splelling_search layout to a SplellingSearchViewModel, whose one bound value
 * is the hint ObservableField, shown as the EditText hint. setViewModel, a change in the observed
 * hint and invalidateAll each set a bit in dirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the lock, re-registers slot 0 on the current hint field and
 * passes its value to BindingAdapters.setEditHint. The static bind and inflate methods build the
 * binding only for a root whose tag names this layout.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.spelling.SplellingSearchViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class FragmentSplellingSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the three views that have no binding expression to their indexes in
     * the array returned by mapBindings. Indexes 0 and 1, the root and the EditText, are not in
     * this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.actionbar_search_btn, 3);
        sViewsWithIds.put(R.id.rv_search, 4);
    }

    @NonNull
    public final ImageView actionbarSearchBtn;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Read only in executeBindings, through a local copy. Replacing it takes effect on the views
     * only at the next pass.
     */
    @Nullable
    private SplellingSearchViewModel viewModel;
    // bit 0: viewModel.hint, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1;

    public FragmentSplellingSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observation slots. The only slot, 0, is given the hint field in
        // executeBindings.
        super(bindingComponent, root, 1);
        // The array has 5 entries, one per mapped view. Each cast below relies on its index
        // holding that view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionbarSearchBtn = (ImageView) bindings[3];
        this.etSearch = (EditText) bindings[1];
        this.etSearch.setTag(null);
        this.btnBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvSearch = (RecyclerView) bindings[4];
        setRootTag(root);
        // Starting from the full-rebind bit makes the first executeBindings write the hint even if
        // no view model was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because every step of executeBindings
            // tests the mask 0x7, which includes bit 2.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false. The cast throws
        // ClassCastException when the object is not a SplellingSearchViewModel.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((SplellingSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SplellingSearchViewModel viewModel) {
        // The old model's hint stays registered in slot 0 until executeBindings registers the new
        // model's hint in its place.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot, registered on viewModel.hint. Any other slot returns
                // false.
                return onChangeSearchText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchText(ObservableField<String> ViewModelSearchText, int fieldId) {
        // ObservableField reports its value changes with BR._all. Any other id is ignored and
        // returns false.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public SplellingSearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplellingSearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelSearchTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSearchText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, slot 0 is registered with null, which stops observing the old
            // field, and a null hint is passed on.
            if (viewModel != null) {
                viewModelSearchText = viewModel.hint;
            }
            updateRegistration(0, viewModelSearchText);


            if (viewModelSearchText != null) {
                viewModelSearchTextGet = viewModelSearchText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setEditHint(this.etSearch, viewModelSearchTextGet);
        }
    }
    @NonNull
    public static FragmentSplellingSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSplellingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller places the root view itself.
        return bind(inflater.inflate(R.layout.fragment_splelling_search, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSplellingSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the casts in the constructor. A root from another layout fails here
        // with RuntimeException and its tag in the message.
        if (!"layout/fragment_splelling_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSplellingSearchBinding(bindingComponent, view);
    }

}
