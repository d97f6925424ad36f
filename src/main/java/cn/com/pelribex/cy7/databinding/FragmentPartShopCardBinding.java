/*
 * Wraps the fragment_part_shop_card layout, exposing its clear button, item list and back button
 * as fields, and holds a nullable AddPartMealViewModel. The static inflate and bind methods check
 * the root's layout tag before the constructor assigns the views from the slot array and requests
 * a first pass. No observable is registered and executeBindings only resets the dirty flags, so
 * setting the view model changes no view by itself.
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

public class FragmentPartShopCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button clearButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlItems;
    @NonNull
    public final android.widget.ImageView backButton;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel mViewModel;

    public FragmentPartShopCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then clearButton, rlItems and backButton at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clearButton = (android.widget.Button) bindings[1];
        this.clearButton.setTag(null);
        this.rlItems = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rlItems.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[3];
        // The binding tags are needed only for mapping, so each is set to null once its slot is
        // read.
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending pass. 0x2 is the full-rebind bit, apart from the
            // 0x1 model bit.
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
        // Accepts only BR.model, the id the other bindings shown here also use for their model
        // variable.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is raised under the lock, and notifyPropertyChanged reports BR.model before
            // the rebind is requested.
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
        // Declines every change, since the constructor registered zero slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until the next setViewModel or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentPartShopCardBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_part_shop_card, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPartShopCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout fails here with RuntimeException instead of a
        // ClassCastException on a slot cast.
        if (!"layout/fragment_part_shop_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPartShopCardBinding(bindingComponent, view);
    }
}
