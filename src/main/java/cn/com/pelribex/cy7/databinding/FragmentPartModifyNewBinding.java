/*
 * Gives typed access to the eight tagged views of the fragment_part_modify_new layout and holds a
 * nullable AddPartMealViewModel. inflate or bind checks the root's tag, then the constructor reads
 * each tagged view from the slot array into a field and asks for a first pass. setViewModel and
 * invalidateAll only raise dirty bits and request a rebind, and executeBindings clears those bits
 * without writing to any view, so the binding serves as typed access to the views.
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

public class FragmentPartModifyNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClazz;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.ImageView halfModifyIvBack;
    @NonNull
    public final android.widget.TextView halfModifyTvTolerance;
    @NonNull
    public final android.widget.Button halfModifyBtnConfirm;
    @NonNull
    public final android.widget.LinearLayout llFooter;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel mViewModel;

    public FragmentPartModifyNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots are registered, so onFieldChange never has a change to
        // handle.
        super(bindingComponent, root, 0);
        // Nine slots: index 0 is the root and indices 1 to 8 are the tagged children read below.
        // With sViewsWithIds null, no view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.rvClazz = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvClazz.setTag(null);
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvDetail.setTag(null);
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvName.setTag(null);
        this.halfModifyIvBack = (android.widget.ImageView) bindings[5];
        this.halfModifyIvBack.setTag(null);
        this.halfModifyTvTolerance = (android.widget.TextView) bindings[6];
        this.halfModifyTvTolerance.setTag(null);
        this.halfModifyBtnConfirm = (android.widget.Button) bindings[7];
        this.halfModifyBtnConfirm.setTag(null);
        this.llFooter = (android.widget.LinearLayout) bindings[8];
        this.llFooter.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The all-ones initializer runs as soon as super returns, so this call from the
            // constructor replaces it with 0x2. executeBindings tests no single bit, so any
            // nonzero value just means a pass is pending.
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
        // Any other id returns false. A value of another type under BR.model fails the cast with
        // ClassCastException.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // notifyPropertyChanged then reports BR.model to any property callbacks on this
            // binding before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The model is not read here. Clearing the flags is the whole pass, and afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentPartModifyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_part_modify_new, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPartModifyNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one with a null tag, throws here before any slot is cast.
        if (!"layout/fragment_part_modify_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPartModifyNewBinding(bindingComponent, view);
    }
}
