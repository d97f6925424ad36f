/*
 * Binds the side-order search layout by exposing a back image, a result recycler and a text field,
 * each found by its binding tag. One SideOrderSearchViewModel can be set under BR.model and is
 * returned by its getter. No view reads it, so a pass only clears the dirty bits: 0x1 for the
 * variable and 0x2 for a full refresh. Instances come from inflate or from bind after the layout
 * tag check.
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

public class FragmentSideorderSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearch;
    @NonNull
    public final android.widget.EditText editText;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.sideorder.SideOrderSearchViewModel mSideOrderSearchViewModel;

    public FragmentSideorderSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No listener slots are reserved, so onFieldChange never has an observable to react to.
        super(bindingComponent, root, 0);
        // Four slots are returned and slots 1 to 3 are read. Each view's tag is cleared after its
        // field is assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.rvSearch = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvSearch.setTag(null);
        this.editText = (android.widget.EditText) bindings[3];
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone marks a full refresh, and it stays set until executeBindings runs.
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
        // BR.model must carry a SideOrderSearchViewModel or the cast throws ClassCastException.
        // Other ids return false, so the caller knows nothing was bound.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setSideOrderSearchViewModel((cn.com.pelribex.cy7.activity.sideorder.SideOrderSearchViewModel) variable);
            return true;
        }
        return false;
    }

    public void setSideOrderSearchViewModel(@Nullable cn.com.pelribex.cy7.activity.sideorder.SideOrderSearchViewModel sideOrderSearchViewModel) {
        this.mSideOrderSearchViewModel = sideOrderSearchViewModel;
        synchronized(this) {
            // Bit 0x1 records the change, and requestRebind schedules a pass that only resets the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.sideorder.SideOrderSearchViewModel getSideOrderSearchViewModel() {
        return mSideOrderSearchViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression reads the variable, so the pass just zeroes the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentSideorderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with the default binding component, so the caller must place the
        // root in a container.
        return bind(inflater.inflate(R.layout.fragment_sideorder_search, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSideorderSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign layout tag raises RuntimeException with that tag in the message.
        if (!"layout/fragment_sideorder_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSideorderSearchBinding(bindingComponent, view);
    }
}
