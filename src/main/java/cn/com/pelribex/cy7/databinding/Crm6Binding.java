/*
 * Binds the crm6 screen. A back image, a refresh layout and the sale and charge texts are resolved
 * once, and a Crm6ViewModel is stored through setViewModel or setVariable. Setting the model marks
 * bit 0x1, notifies observers of the binding and schedules a pass. executeBindings reads the
 * model, clears every flag, and whenever a model is present routes clicks on tvSale and tvCharge
 * to it.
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

public class Crm6Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvSale;
    @NonNull
    public final android.widget.TextView tvCharge;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.crm6.Crm6ViewModel mViewModel;

    public Crm6Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.tvSale = (android.widget.TextView) bindings[3];
        this.tvSale.setTag(null);
        this.tvCharge = (android.widget.TextView) bindings[4];
        this.tvCharge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidate, separate from the model bit 0x1. executeBindings here
            // tests neither bit.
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
            // Any id other than BR.model returns false, so callers know the variable is not part
            // of this layout. An object of the wrong type for BR.model fails in the cast.
            setViewModel((cn.com.pelribex.cy7.activity.crm6.Crm6ViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.crm6.Crm6ViewModel viewModel) {
        // The field is written before the flag and the rebind request, so the pass that follows
        // sees the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.crm6.Crm6ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are not consulted, so the listeners attach on every pass that finds a model.
        // That includes the pass queued by the constructor's invalidateAll, if setViewModel runs
        // before that pass does.
        cn.com.pelribex.cy7.activity.crm6.Crm6ViewModel viewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the sale and recharge entries (Crm6ViewModel.onSaleClick / onChargeClick)
        if (viewModel != null) {
            // Each pass creates fresh method references bound to the current model, replacing the
            // earlier listeners. With a null model, the earlier listeners stay.
            this.tvSale.setOnClickListener(viewModel::onSaleClick);
            this.tvCharge.setOnClickListener(viewModel::onChargeClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static Crm6Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the activity_crm6 layout. Any other tag throws.
        if (!"layout/activity_crm6_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Crm6Binding(bindingComponent, view);
    }
}
