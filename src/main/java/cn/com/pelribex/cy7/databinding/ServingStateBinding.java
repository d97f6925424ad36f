/*
 * Binds a layout to a ServingStateViewModel and uses only its versionSupported flag, to show or
 * hide rlServingHeader, mboundView2 and mboundView3. setViewModel sets bit 0x1 and invalidateAll
 * sets 0x2 in mDirtyFlags. When either bit is present, executeBindings re-reads the flag and
 * applies one visibility to all three views. The other views are public fields that callers drive
 * directly.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.serving.ServingStateViewModel;

public class ServingStateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 4 to 12 of the thirteen-entry bindings array. Slots 0 to 3 hold the root
        // and the three views whose visibility is bound, found by their binding tags.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.group, 6);
        sViewsWithIds.put(R.id.iv_check, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.rv_detail, 10);
        sViewsWithIds.put(R.id.tv_serving_whole_table, 11);
        sViewsWithIds.put(R.id.tv_serving, 12);
    }
    // views
    @NonNull
    public final LinearLayout llGroup;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    public final RelativeLayout rlServingHeader;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvServing;
    @NonNull
    public final TextView tvServingWholeTable;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private ServingStateViewModel mViewModel;

    public ServingStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so nothing inside the model can trigger a rebind by itself.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llGroup = (LinearLayout) bindings[6];
        this.ivBack = (ImageView) bindings[4];
        this.ivCheck = (ImageView) bindings[7];
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rlServingHeader = (RelativeLayout) bindings[1];
        this.rlServingHeader.setTag(null);
        this.rvDetail = (RecyclerView) bindings[10];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCount = (TextView) bindings[9];
        this.tvName = (TextView) bindings[8];
        this.tvServing = (TextView) bindings[12];
        this.tvServingWholeTable = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass applies visibility even before a model is
        // set. With no model the flag reads false and all three views start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ServingStateViewModel) variable);
        }
        else {
            // Other ids return false, which tells the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ServingStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2; either bit alone passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because versionSupported is read through a plain getter rather than an
        // observable. A change to it shows only after setViewModel or invalidateAll.
        return false;
    }

    @Nullable
    public ServingStateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelVersionSupportedViewVISIBLEViewGONE = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel during this pass leaves its bit
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServingStateViewModel viewModel = mViewModel;
        // read viewModel.versionSupported
        boolean viewModelVersionSupported = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.versionSupported
                viewModelVersionSupported = viewModel.isVersionSupported();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelVersionSupported) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: versionSupported true makes all three views VISIBLE. False, or a null
            // model, makes them GONE, which also removes them from layout.
            viewModelVersionSupportedViewVISIBLEViewGONE = viewModelVersionSupported ? View.VISIBLE : View.GONE;
        }


        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(viewModelVersionSupportedViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelVersionSupportedViewVISIBLEViewGONE);
            this.rlServingHeader.setVisibility(viewModelVersionSupportedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
