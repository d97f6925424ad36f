/*
 * Holds the views of the fragment_sushi_shop_card layout: the constructor finds the root
 * LinearLayout and four views by id and exposes them as fields, alongside a slot for an
 * AddOrderViewModel. executeBindings reads and clears the dirty flags without setting any view.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;

public class SushiShopCardBinding extends ViewDataBinding {

    /**
     * No included layouts; the four ids below get fixed slots 1 to 4, and the root takes slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_clear, 3);
        sViewsWithIds.put(R.id.rl_items, 4);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvClear;
    // variables
    @Nullable
    private AddOrderViewModel viewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * One observable slot, 0, for the view model itself, matching onFieldChange. Only the root is
     * tagged for binding, so only its tag is cleared.
     */
    public SushiShopCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.llBack = (LinearLayout) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvItems = (RecyclerView) bindings[4];
        this.tvClear = (TextView) bindings[3];
        setRootTag(root);
        // Starts with bit 0x2 set, so hasPendingBindings returns true until the first pass clears
        // it.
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only BR.model is accepted, and a value of another type throws ClassCastException in the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((AddOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested here, and
     * getViewModel returns what was stored.
     */
    public void setViewModel(@Nullable AddOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddOrderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 marks a change that the view model registered in slot 0 reports for all its
     * properties.
     */
    private boolean onChangeViewModel(AddOrderViewModel ViewModel, int fieldId) {
        // BR._all means any property changed
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public AddOrderViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
     * invalidateAll or onChangeViewModel sets a bit again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SushiShopCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SushiShopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_sushi_shop_card detached and with no parent, then checks its root tag
        // in bind.
        return bind(inflater.inflate(R.layout.fragment_sushi_shop_card, null, false), bindingComponent);
    }
    @NonNull
    public static SushiShopCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's root tag is rejected with a
        // RuntimeException.
        if (!"layout/fragment_sushi_shop_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SushiShopCardBinding(bindingComponent, view);
    }
}
