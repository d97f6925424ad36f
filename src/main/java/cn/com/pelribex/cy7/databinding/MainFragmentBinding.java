/*
 * Binds a fragment layout whose root is a LinearLayout, gives typed fields for its views and wires
 * one click, on ivAction. The constructor maps the inflated views, creates a numbered click
 * callback and calls invalidateAll. The dirty bit 0x4 set by invalidateAll makes the first
 * executeBindings attach that callback through BindingAdapters.setDebouncedClick. A click then
 * comes back through _internalCallbackOnClick, which reads the current main view model and calls
 * refreshState on it. Every read and write of mDirtyFlags happens under synchronized(this).
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.MainFragmentViewModel;
import cn.com.pelribex.cy7.activity.tableselect.ManageTableViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class MainFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1, the
        // root and ivAction, have no entry here, and the constructor clears their tags after
        // mapping.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_head, 4);
        sViewsWithIds.put(R.id.rv_main, 5);
        sViewsWithIds.put(R.id.ll_choseAll, 6);
        sViewsWithIds.put(R.id.iv_all_check, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
    }
    // views
    @NonNull
    public final ImageView ivAllCheck;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final LinearLayout llChoseAll;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private MainFragmentViewModel mainFragmentViewModel;
    @Nullable
    private ManageTableViewModel manageTableViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    // runtime flag
    private long mDirtyFlags = -1L;

    public MainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super is the count of observed local fields, which is why onFieldChange
        // has no cases. The 9 passed to mapBindings is the array size, slots 0 to 8.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAllCheck = (ImageView) bindings[7];
        this.ivBack = (ImageView) bindings[2];
        this.ivAction = (ImageView) bindings[1];
        this.ivAction.setTag(null);
        this.llChoseAll = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvHead = (RecyclerView) bindings[4];
        this.rvMain = (RecyclerView) bindings[5];
        this.tvName = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        mClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the -1 start value and leaves only bit
                // 0x4, the one bit executeBindings tests.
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
        if (cn.com.pelribex.cy7.BR.mainModel == variableId) {
            setMainFragmentViewModel((MainFragmentViewModel) variable);
        }
        else if (cn.com.pelribex.cy7.BR.model == variableId) {
            setManageTableViewModel((ManageTableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainFragmentViewModel(@Nullable MainFragmentViewModel mainFragmentViewModel) {
        this.mainFragmentViewModel = mainFragmentViewModel;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so this rebind attaches nothing new. The
            // click handler still uses the new view model because it reads the field at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.mainModel);
        super.requestRebind();
    }
    public void setManageTableViewModel(@Nullable ManageTableViewModel manageTableViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and nothing else
        // in this class reads it besides the getter.
        this.manageTableViewModel = manageTableViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Nullable
    public MainFragmentViewModel getMainFragmentViewModel() {
        return mainFragmentViewModel;
    }

    @Nullable
    public ManageTableViewModel getManageTableViewModel() {
        return manageTableViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so bits set by a setter during the
            // rebind survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedClick(ivAction, mClickCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mainFragmentViewModel != null
        boolean mainFragmentViewModelJavaLangObjectNull = false;
        // mainFragmentViewModel
        MainFragmentViewModel mainFragmentViewModel = this.mainFragmentViewModel;

        // With no view model set, the click does nothing. The null test runs on the local copy
        // taken above, not on the field.
        mainFragmentViewModelJavaLangObjectNull = (mainFragmentViewModel) != (null);
        if (mainFragmentViewModelJavaLangObjectNull) {
            mainFragmentViewModel.refreshState();
        }
    }
}
