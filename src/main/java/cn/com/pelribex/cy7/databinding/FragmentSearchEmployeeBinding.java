/*
 * Binds the fragment_search_employee layout, exposing a back ImageView, the rvSearch RecyclerView
 * and the etSearch EditText, and holding a FragmentSearchViewModel. Callers set the model directly
 * or through setVariable with BR.model; both mark bit 0x1, notify BR.model listeners and request a
 * rebind. executeBindings only clears the flags, so the search box and list are not filled from
 * the model here, and the model is returned by getViewModel for the code holding the binding.
 * inflate and bind check the layout tag before constructing.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class FragmentSearchEmployeeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.open.selectemployee.FragmentSearchViewModel mViewModel;

    public FragmentSearchEmployeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then back, rvSearch and etSearch at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.rvSearch = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvSearch.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[3];
        // Clearing the tag leaves the EditText's tag free for other use.
        this.etSearch.setTag(null);
        setRootTag(root);
        // Runs once the fields are set, narrowing the all-ones initial flags to the full-rebind
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; 0x1 is kept for a change of model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read shares the lock with every writer of the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.model returns false and leaves the current model in place.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.open.selectemployee.FragmentSearchViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.open.selectemployee.FragmentSearchViewModel viewModel) {
        // The model may be null; nothing in executeBindings reads it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.model learn of the change before the rebind is requested.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.open.selectemployee.FragmentSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing both bits ends the pending state; no expression is bound to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentSearchEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is detached, so the caller places it in a container.
        return bind(inflater.inflate(R.layout.fragment_search_employee, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchEmployeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout the constructor's slot order was built for; any other tag
        // throws.
        if (!"layout/fragment_search_employee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchEmployeeBinding(bindingComponent, view);
    }
}
