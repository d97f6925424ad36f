/*
 * Binds the copy-item screen. A list, a confirm text, a back image and a confirm area are resolved
 * once, and a CopyItemViewModel supplied through setViewModel or setVariable wires the click
 * handler of confirmLayout. Setting the model records bit 0x1, notifies observers of the binding
 * and schedules a pass. executeBindings then copies and clears the flags under the lock, and
 * attaches viewModel::toggleSelectAll only when bit 0x1 is set and a model is present.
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

public class CopyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout confirmLayout;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.copyitem.CopyItemViewModel mViewModel;

    public CopyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvItems.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[2];
        this.tvConfirm.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivBack.setTag(null);
        this.confirmLayout = (android.widget.LinearLayout) bindings[4];
        this.confirmLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit and 0x1 is the model bit. executeBindings tests only
            // 0x1, so the first pass after construction (flags 0x2) attaches nothing until a model
            // is set.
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
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // The cast throws ClassCastException if BR.model is given anything other than a
            // CopyItemViewModel. A null passes through and clears the model.
            setViewModel((cn.com.pelribex.cy7.activity.addorder.copyitem.CopyItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.copyitem.CopyItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks added to the binding with addOnPropertyChangedCallback hear BR.model here.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.copyitem.CopyItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying the flags and then zeroing them inside the lock means a bit set by another
            // thread after this point stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the select-all area (confirmLayout) toggles every dish through the view model, which keeps its selected state
        final cn.com.pelribex.cy7.activity.addorder.copyitem.CopyItemViewModel viewModel = mViewModel;
        // Trace: setViewModel(vm) sets 0x1, so this pass sets a listener bound to vm. A later
        // setViewModel(null) also sets 0x1 but fails the null test, so vm's listener stays on
        // confirmLayout.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            this.confirmLayout.setOnClickListener(viewModel::toggleSelectAll);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static CopyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the activity_copy_item layout. A mismatch throws instead of casting views
        // from another layout.
        if (!"layout/activity_copy_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CopyItemBinding(bindingComponent, view);
    }
}
