/*
 * Binds fragment_select_guest to four RecyclerViews, three ImageViews, an EditText and a confirm
 * TextView, along with a SelectGuestViewModel. setViewModel and its alias setModel store the model
 * and set bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags,
 * clears them, and, if either bit was set, points the confirm view's click listener at the current
 * model's onConfirmClick. With no model, the listener is removed.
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

public class FragmentSelectGuestBinding extends ViewDataBinding {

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
    public final android.support.v7.widget.RecyclerView areaList;
    @NonNull
    public final android.support.v7.widget.RecyclerView pointList;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnScan;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel mViewModel;

    public FragmentSelectGuestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots: the root at 0, then the nine tagged views at 1 to 9, in the
        // order the casts below read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rvHead = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvHead.setTag(null);
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvMain.setTag(null);
        this.areaList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.areaList.setTag(null);
        this.pointList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.pointList.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[5];
        this.closeButton.setTag(null);
        this.btnBack = (android.widget.ImageView) bindings[6];
        this.btnBack.setTag(null);
        this.btnScan = (android.widget.ImageView) bindings[7];
        this.btnScan.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[8];
        this.etSearch.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[9];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // The first pass sees bit 0x2 while mViewModel is still null, so tvConfirm starts with a
        // null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means refresh everything. It falls inside the 0x3 mask in executeBindings,
            // so it also resets the listener.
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
        // Only BR.model is accepted, and the object must be a SelectGuestViewModel or the cast
        // throws; other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel viewModel) {
        // The field is written before bit 0x1 is set, so the scheduled pass builds the listener
        // from the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This is another name for setViewModel, with the same flag, notification and rebind.
     */
    public void setModel(@Nullable cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel model) {
        setViewModel(model);
    }

    /**
     * Returns the same field as getViewModel.
     */
    @Nullable
    public cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel getModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside one lock means a change made during the pass
        // sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the method reference is bound to the object seen
        // at this moment.
        final cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel viewModel = mViewModel;
        // 0x3 covers both bits. Example: setModel(vm) leaves 0x1, 0x1 & 0x3 is 1, and tvConfirm
        // calls vm.onConfirmClick; a later setModel(null) removes the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // the confirm view calls viewModel::onConfirmClick
            this.tvConfirm.setOnClickListener(viewModel == null ? null : viewModel::onConfirmClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentSelectGuestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, using the default component.
        return bind(inflater.inflate(R.layout.fragment_select_guest, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectGuestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged "layout/fragment_select_guest_0", including a null tag, throws
        // RuntimeException.
        if (!"layout/fragment_select_guest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectGuestBinding(bindingComponent, view);
    }
}
