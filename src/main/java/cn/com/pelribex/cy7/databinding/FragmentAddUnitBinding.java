/*
 * Binds the fragment_add_unit layout to two nullable variables, a TempViewModelKt and a
 * TempUnitViewModel, but exposes no views beyond the root. Setters record a dirty bit, notify
 * observers of the variable's id and request a rebind, while executeBindings only clears the bits.
 * Instances come from inflate or bind, and both reject a view whose tag is not this layout's root
 * tag.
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

public class FragmentAddUnitBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt mTempViewModel;
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.temp.TempUnitViewModel mViewModel;

    public FragmentAddUnitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are reserved, so onFieldChange never has a change to route.
        super(bindingComponent, root, 0);
        // A count of 1 covers only the root at slot 0, and nothing from the returned array is
        // stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. setTempViewModel adds 0x1 and setViewModel adds 0x2, and
            // this assignment clears both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings runs, since the
            // constructor's invalidateAll leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are checked in order, tempViewModel first and then model. A value of the wrong class
        // throws ClassCastException.
        if (cn.com.pelribex.cy7.BR.tempViewModel == variableId) {
            setTempViewModel((cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt) variable);
            return true;
        }
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.temp.TempUnitViewModel) variable);
            return true;
        }
        return false;
    }

    public void setTempViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt tempViewModel) {
        this.mTempViewModel = tempViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.tempViewModel);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt getTempViewModel() {
        return mTempViewModel;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.temp.TempUnitViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.temp.TempUnitViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here, and no view receives a value from either
        // variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentAddUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_add_unit, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddUnitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's root tag, so a view
        // from another layout is never wrapped.
        if (!"layout/fragment_add_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddUnitBinding(bindingComponent, view);
    }
}
