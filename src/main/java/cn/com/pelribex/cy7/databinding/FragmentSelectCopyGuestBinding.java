/*
 * Binds fragment_select_copy_guest to two RecyclerViews, two ImageViews, an EditText and a confirm
 * Button, along with a SelectCopyGuestViewModel. setViewModel stores the model, sets bit 0x1 and
 * schedules a rebind. invalidateAll sets bit 0x2. On each pass, executeBindings clears the flags
 * and points the confirm button's click listener at the model held at that moment. Until a pass
 * runs, a newly set model is not reflected on the button.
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

public class FragmentSelectCopyGuestBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHead;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMain;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView scanButton;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.Button confirmButton;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestViewModel mViewModel;

    public FragmentSelectCopyGuestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 7 slots: the root at 0, then rvHead, rvMain, closeButton, scanButton,
        // searchEdit and confirmButton at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rvHead = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvHead.setTag(null);
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvMain.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[3];
        this.closeButton.setTag(null);
        this.scanButton = (android.widget.ImageView) bindings[4];
        this.scanButton.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[5];
        this.searchEdit.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[6];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // The first pass runs with mViewModel still null, so the button starts with no click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 requests a full refresh. executeBindings here does not test bits, so any
            // nonzero value leads to the same work.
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
        // Only BR.model is accepted, and the object must be a SelectCopyGuestViewModel or the cast
        // throws; other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestViewModel viewModel) {
        // Storing the model does not change the button directly; the listener is swapped only by
        // the scheduled pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told BR.model changed before the rebind is requested.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared inside the lock before the views are touched, so a change made
        // during the pass sets new bits and schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the confirm button hands the picked table to the view model (onConfirm)
        final cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestViewModel viewModel = mViewModel;
        // The listener is set on every pass whatever bits were set. Example: after
        // setViewModel(null), the next pass sets null and taps do nothing; after setViewModel(vm),
        // they call vm.onConfirm.
        this.confirmButton.setOnClickListener(viewModel == null ? null : viewModel::onConfirm);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentSelectCopyGuestBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, using the default component.
        return bind(inflater.inflate(R.layout.fragment_select_copy_guest, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectCopyGuestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any tag other than "layout/fragment_select_copy_guest_0", or with no tag,
        // throws RuntimeException.
        if (!"layout/fragment_select_copy_guest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectCopyGuestBinding(bindingComponent, view);
    }
}
