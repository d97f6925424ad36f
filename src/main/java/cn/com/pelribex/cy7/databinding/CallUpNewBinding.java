/*
 * Binds a layout to a CallUpNewViewMode. Each rebind reads the model's allChecked
 * ObservableBoolean to set the selected state of ivCallAction, and it wires that image's click to
 * the model's toggleSelectAll. All state flows through mDirtyFlags: 0x1 marks an allChecked
 * change, 0x2 a new model and 0x4 invalidateAll. setViewModel and onFieldChange set bits, and
 * executeBindings snapshots and clears them, then updates only the views those bits touch.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.callnew.CallUpNewViewMode;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class CallUpNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the twelve-entry array that mapBindings returns. Slots 0 to
        // 2 (llRoot, llContent, ivCallAction) are found through their binding tags instead, and
        // the constructor clears those tags.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_commit, 5);
        sViewsWithIds.put(R.id.rv_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.rv_items, 10);
        sViewsWithIds.put(R.id.rv_calldept, 11);
    }
    // views
    @NonNull
    public final ImageView ivCallAction;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final LinearLayout llContent;
    @NonNull
    public final RecyclerView rvCalldept;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private CallUpNewViewMode mViewModel;
    // listeners
    private ClickHandler mViewModelToggleSelectAllAndroidViewViewOnClickListener;

    public CallUpNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings points at
        // allChecked.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivCallAction = (ImageView) bindings[2];
        this.ivCallAction.setTag(null);
        this.ivBack = (ImageView) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.rvCalldept = (RecyclerView) bindings[11];
        this.rvHead = (RecyclerView) bindings[6];
        this.rvItems = (RecyclerView) bindings[10];
        this.tvCommit = (TextView) bindings[5];
        this.tvName = (TextView) bindings[7];
        this.tvNum = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and asks for a rebind, so the first
        // executeBindings sets both the image state and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR. Any pending 0x1 or 0x2 is absorbed because 0x4 alone
                // passes both masks executeBindings checks, 0x7 and 0x6.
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
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((CallUpNewViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CallUpNewViewMode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read allChecked and re-point the click listener at
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the allChecked observable, so the cast holds. Returning
                // true tells the base class a rebind is needed.
                return onChangeViewModelAllChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllChecked(ObservableBoolean ViewModelAllChecked, int fieldId) {
        // A change reported under BR._all sets bit 0x1. That bit refreshes the image state, but it
        // fails the 0x6 mask, so the click listener is left alone.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public CallUpNewViewMode getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModelToggleSelectAllAndroidViewViewOnClickListener = null;
        // read viewModel.allChecked.get()
        boolean viewModelAllCheckedGet1 = false;
        // read viewModel.allChecked
        ObservableBoolean viewModelAllChecked = null;
        // viewModel
        CallUpNewViewMode viewModel = mViewModel;

        // Example: allChecked flips, so dirtyFlags is 0x1. Since 0x1 & 0x7 passes, the image is
        // updated. Since 0x1 & 0x6 is 0, the listener keeps its current model.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    if (mViewModelToggleSelectAllAndroidViewViewOnClickListener == null) {
                        mViewModelToggleSelectAllAndroidViewViewOnClickListener = new ClickHandler();
                    }
                    // One ClickHandler is created lazily and then reused, only retargeted at the
                    // current model. With a null model the local stays null, and null is what
                    // reaches setDebouncedClick.
                    viewModelToggleSelectAllAndroidViewViewOnClickListener = mViewModelToggleSelectAllAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if (viewModel != null) {
                // read viewModel.allChecked
                viewModelAllChecked = viewModel.getAllChecked();
            }
        // Runs even when the model is null, so slot 0 stops following the previous model's
        // allChecked. A null allChecked leaves the image unselected (false).
        updateRegistration(0, viewModelAllChecked);


            if (viewModelAllChecked != null) {
                // read viewModel.allChecked.get()
                viewModelAllCheckedGet1 = viewModelAllChecked.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setImageSelected(this.ivCallAction, viewModelAllCheckedGet1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setDebouncedClick(this.ivCallAction, viewModelToggleSelectAllAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private CallUpNewViewMode value;
        public ClickHandler setValue(CallUpNewViewMode value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the view no listener instead of
            // one bound to no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleSelectAll(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
