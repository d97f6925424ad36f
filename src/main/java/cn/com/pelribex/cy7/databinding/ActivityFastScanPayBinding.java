/*
 * Binds the fast scan-pay screen layout to a FastScanPayViewModel, exposes its views as fields and
 * routes taps on two text views to the view model. The constructor maps the inflated view tree,
 * creates two callback listeners and calls invalidateAll, which schedules a rebind.
 * executeBindings then attaches those listeners only when the full-invalidate bit is set. The view
 * model is read at click time in _internalCallbackOnClick, so replacing it through setViewModel
 * does not require reattaching anything. mDirtyFlags is the state shared between the setters and
 * executeBindings, and each access to it is guarded by synchronizing on the binding.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.FastScanPayViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class ActivityFastScanPayBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array that mapBindings fills. Slots 0 to 2 are not
        // listed here; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
        sViewsWithIds.put(R.id.linearLayoutCompat3, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView tvPayA;
    @NonNull
    public final android.widget.TextView tvPayB;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat linearLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private FastScanPayViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;

    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivityFastScanPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indexes 0 to 7, which matches the highest index 7 in sViewsWithIds; index 0
        // is the root ConstraintLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tvPayA = (TextView) bindings[1];
        // After mapping, the tags are cleared on the bound views in slots 0, 1 and 2, so the
        // layout's binding tags do not remain on them.
        this.tvPayA.setTag(null);
        this.tvPayB = (TextView) bindings[2];
        this.tvPayB.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[3];
        this.imageView = (ImageView) bindings[6];
        this.back = (ImageView) bindings[5];
        this.linearLayout = (LinearLayoutCompat) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        cancelClickListener = new OnClickListener(this, 2);
        confirmClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x2 (full invalidation), which
                // executeBindings treats as the signal to attach the click listeners; bit 0x1
                // marks a new view model.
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
        // BR.model is the variable id the view model is registered under. Any other id returns false,
        // meaning not handled.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((FastScanPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FastScanPayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the view model dirty, but executeBindings binds nothing on bit 0x1 alone,
            // since the click handlers read this.viewModel at the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * The super call registers 0 observable fields, and the empty switch means this always returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Nullable
    public FastScanPayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while binding is running are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FastScanPayViewModel viewModel = this.viewModel;

        // Runs only on a full invalidation. For example, after setViewModel alone dirtyFlags is
        // 0x1, so 0x1 & 0x2 is 0 and the listeners already on the views stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setDebouncedClick(this.tvPayA, this.confirmClickListener);
            BindingAdapters.setDebouncedClick(this.tvPayB, this.cancelClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FastScanPayViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from taps on tvPayA, which carries the confirm listener with id 1.
                    viewModel.manualPay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FastScanPayViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from taps on tvPayB, which carries the cancel listener with id 2;
                    // forceSettle receives an empty string.
                    viewModel.forceSettle("");
                }
                break;
            }
        }
    }
}
