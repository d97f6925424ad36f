/*
 * Gives typed access to two recyclers, a name text and six buttons of an inflated layout, and
 * holds an optional view model. The constructor takes views from their slots in an array mapped
 * from the root, then calls invalidateAll to queue a first pass. setViewModel stores the model
 * under dirty bit 0x1 and requests a rebind, while invalidateAll uses bit 0x2. executeBindings
 * only resets the flags, and no code here copies model data into the views.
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

public class FragmentUrgentBinding extends ViewDataBinding {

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
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.Button btnSelectAll;
    @NonNull
    public final android.widget.Button btnClearAll;
    @NonNull
    public final android.widget.Button btnBatch;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.Button btnClazzList;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.urgent.UrgentViewModel mViewModel;

    public FragmentUrgentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root in slot 0 and eight views in slots 1 to 8, matching the indexes
        // read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rvClazz = (android.support.v7.widget.RecyclerView) bindings[1];
        // Each mapped view has its tag set to null once it has been picked up.
        this.rvClazz.setTag(null);
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvDetail.setTag(null);
        this.btnBack = (android.widget.Button) bindings[3];
        this.btnBack.setTag(null);
        this.btnSelectAll = (android.widget.Button) bindings[4];
        this.btnSelectAll.setTag(null);
        this.btnClearAll = (android.widget.Button) bindings[5];
        this.btnClearAll.setTag(null);
        this.btnBatch = (android.widget.Button) bindings[6];
        this.btnBatch.setTag(null);
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvName.setTag(null);
        this.btnClazzList = (android.widget.Button) bindings[8];
        this.btnClazzList.setTag(null);
        setRootTag(root);
        // Must come last, because the fields have to be assigned first. It replaces the all-ones
        // initial flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending model bit is dropped. Both bits end in the
            // same reset, so the pass still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction this sees 0x2 and reports true until a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so the caller knows the variable was not taken here.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // The cast throws ClassCastException for an object of another type. Null gets through
            // and clears the stored model.
            setViewModel((cn.com.pelribex.cy7.activity.urgent.UrgentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.urgent.UrgentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // If a full refresh is pending, the flags become 0x3, and either bit keeps
            // hasPendingBindings true.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding first, then schedules the pass.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.urgent.UrgentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass ends here: both bits are cleared in one step, under the same lock the
            // setters use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentUrgentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent view, so attaching the root to a
        // container is left to the caller.
        return bind(inflater.inflate(R.layout.fragment_urgent, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUrgentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views that were not inflated from this layout, including views with no tag. The
        // message shows the tag that was found.
        if (!"layout/fragment_urgent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUrgentBinding(bindingComponent, view);
    }
}
