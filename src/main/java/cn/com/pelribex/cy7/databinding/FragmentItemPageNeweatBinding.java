/*
 * Gives typed access to nine views of the fragment_item_page_neweat layout and holds a
 * NewEatViewModel set through setVariable or setViewModel. Setting the view model stores it,
 * raises dirty bit 0x1, notifies BR.model observers and asks for a rebind. invalidateAll uses bit
 * 0x2 instead. executeBindings clears every bit without touching the views.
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

public class FragmentItemPageNeweatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClazz;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearch;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.Button btnSearch;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.support.constraint.ConstraintLayout clAdd;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.neweatmore.NewEatViewModel mViewModel;

    public FragmentItemPageNeweatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 10-slot array carries the views in slots 1 to 9, read in the order cast below, and a
        // wrong type in any slot makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rvClazz = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvClazz.setTag(null);
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvDetail.setTag(null);
        this.rvSearch = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvSearch.setTag(null);
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvName.setTag(null);
        this.btnSearch = (android.widget.Button) bindings[5];
        this.btnSearch.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[6];
        this.btnCancel.setTag(null);
        this.clAdd = (android.support.constraint.ConstraintLayout) bindings[7];
        this.clAdd.setTag(null);
        this.llSearch = (android.widget.LinearLayout) bindings[8];
        this.llSearch.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[9];
        this.etSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind uses bit 0x2 and leaves 0x1 for a view model change, so each cause
            // keeps its own bit in mDirtyFlags.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted, and true tells the caller the id was handled. The value is
        // cast to NewEatViewModel, so passing another type under that id throws
        // ClassCastException.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.neweatmore.NewEatViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.neweatmore.NewEatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps any bit that is already pending, such as 0x2 from invalidateAll, so
            // both causes survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.model hear of the change before the rebind runs.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row can share one pass.
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.neweatmore.NewEatViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 under the lock ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentItemPageNeweatBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_item_page_neweat, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemPageNeweatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted, and anything else throws a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_item_page_neweat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentItemPageNeweatBinding(bindingComponent, view);
    }
}
