/*
 * Binds the main fragment's layout to a MainFragmentViewModel, with a two-way link between
 * searchEdit and the model's searchInput field, and btnClose wired to the model's clear handler.
 * The four RecyclerViews, the other buttons and the text views are only exposed for callers to
 * configure. Changes arrive three ways, each setting a bit in mDirtyFlags: the observed
 * searchInput field sets 0x1, a new model via setViewModel sets 0x2, and invalidateAll sets 0x4.
 * requestRebind schedules executeBindings, which snapshots and clears the bits under the lock,
 * then updates only the views whose bits are set.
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

public class FragmentMainBinding extends ViewDataBinding {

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
    public final android.support.v7.widget.RecyclerView rvArea;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPoint;
    @NonNull
    public final android.widget.ImageView drawerButton;
    @NonNull
    public final android.widget.Button btnManageTable;
    @NonNull
    public final android.widget.TextView tvWuunum;
    @NonNull
    public final android.widget.Button btnMore;
    @NonNull
    public final android.widget.Button btnScan;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.TextView tvCount;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.main.MainFragmentViewModel mViewModel;
    // searchEdit text -> viewModel.searchInput (two-way, as @={viewModel.searchInput})
    private final android.databinding.InverseBindingListener searchEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel into a local once, so the null check and the set use the same
            // reference. A null model or a null field drops the typed text.
            cn.com.pelribex.cy7.activity.main.MainFragmentViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.searchInput != null) {
                // Setting the field notifies its listener, which marks bit 0x1 and schedules a
                // rebind that writes the same text back. TextViewBindingAdapter.setText skips text
                // that already matches, so the cursor is not reset and the round trip ends there.
                viewModel.searchInput.set(android.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit));
            }
        }
    };

    public FragmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used for searchInput as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rvHead = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvHead.setTag(null);
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvMain.setTag(null);
        this.rvArea = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvArea.setTag(null);
        this.rvPoint = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvPoint.setTag(null);
        this.drawerButton = (android.widget.ImageView) bindings[5];
        this.drawerButton.setTag(null);
        this.btnManageTable = (android.widget.Button) bindings[6];
        this.btnManageTable.setTag(null);
        this.tvWuunum = (android.widget.TextView) bindings[7];
        this.tvWuunum.setTag(null);
        this.btnMore = (android.widget.Button) bindings[8];
        this.btnMore.setTag(null);
        this.btnScan = (android.widget.Button) bindings[9];
        this.btnScan.setTag(null);
        this.btnClose = (android.widget.ImageView) bindings[10];
        this.btnClose.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[11];
        this.searchEdit.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[12];
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value passed under BR.model must be a MainFragmentViewModel or the cast throws; any
        // other id returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.main.MainFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.main.MainFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on the binding itself learn that the model changed. requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.main.MainFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (searchInput) reporting BR._all, which a plain ObservableField.set sends,
        // marks the text dirty; any other notification is ignored.
        if (localFieldId == 0 && fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock means a change made during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final cn.com.pelribex.cy7.activity.main.MainFragmentViewModel viewModel = mViewModel;
        // After setViewModel alone the bits are 0x2, so this block and the listener block run but
        // the watcher block (0x4) is skipped. After construction the bits are 0x4, so all three
        // blocks run.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.searchInput shown in searchEdit; the clear button (below) runs viewModel::onSearchCleared
            android.databinding.ObservableField<java.lang.String> searchInput = viewModel != null ? viewModel.searchInput : null;
            // Registering slot 0 on the current field replaces the previous registration, so a new
            // model's field is observed and the old one no longer is; null clears the slot.
            updateRegistration(0, searchInput);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, searchInput != null ? searchInput.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener is rebuilt when the model changes or on full invalidation; a null model
            // leaves btnClose with no listener.
            this.btnClose.setOnClickListener(viewModel == null ? null : viewModel::onSearchCleared);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher only forwards to searchEditText, which reads mViewModel at call time. It
            // is therefore installed once, not again on each model change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchEditText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_main, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
}
