/*
 * Binds the add-order search screen's views to a SearchViewModel and shows the model's hint text
 * as the hint of the search EditText. setViewModel and changes to the hint field set bits in
 * dirtyFlags under the object's lock and request a rebind. executeBindings takes and clears those
 * bits, rereads the hint and writes it through BindingAdapters.setEditHint. The search box and the
 * back image are each exposed under two field names that refer to the same view. Instances come
 * from inflate or bind, which check the root's layout tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel;

public class FragmentAddOrderSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 2 to 4; slot 0 is the root and slot 1 the search EditText,
        // both found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.actionbar_search_btn, 3);
        sViewsWithIds.put(R.id.rv_search, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearch;
    // variables
    @Nullable
    private SearchViewModel viewModel;
    // Dirty flags
    private  long dirtyFlags = -1;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.ImageView backButton;

    public FragmentAddOrderSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field id 0, holds the view model's hint field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.searchButton = (android.widget.ImageView) bindings[3];
        this.etSearch = (android.widget.EditText) bindings[1];
        this.etSearch.setTag(null);
        this.btnBack = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvSearch = (android.support.v7.widget.RecyclerView) bindings[4];
        // searchInput and etSearch name the same EditText, and backButton and btnBack name the
        // same image, so a change made through one name shows through the other.
        this.searchInput = this.etSearch;
        this.backButton = this.btnBack;
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the hint field changed, 0x2 means a new view model was set, and 0x4
     * means a full invalidation. The starting -1 is replaced by 0x4 when the constructor calls
     * this.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under; other ids
        // return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Any bit makes executeBindings run its single block, so a new model always causes the
            // hint to be reread and its observer to move to the new field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings through updateRegistration(0,
                // viewModelHint); other ids return false.
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        // Only BR._all marks the hint dirty; other ids return false.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public SearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets changes made during the pass set new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHintGet = null;
        cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelHint = null;

        // All three bits are tested together, so any change, for example flags of 0x1 from a hint
        // update, runs the whole read-and-write path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                // When there is no view model this passes null, so the previous model's hint no
                // longer triggers rebinds.
                updateRegistration(0, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelHintGet stays null when the model or its hint value is null, and that null
            // is handed to setEditHint.
            cn.com.pelribex.cy7.utils.BindingAdapters.setEditHint(this.etSearch, viewModelHintGet);
        }
    }

    @NonNull
    public static FragmentAddOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the root to its container.
        return bind(inflater.inflate(R.layout.fragment_add_order_search, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddOrderSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag string, including one with a null tag, throws
        // before a binding is built.
        if (!"layout/fragment_add_order_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddOrderSearchBinding(bindingComponent, view);
    }
}
