/*
 * Binds a price-change screen whose root LinearLayout holds an included title row, along with an
 * action bar, back image, title, confirm text, item list and auth-code field found by id. The
 * included row has its own PriceItemBinding2. This class forwards invalidation, pending-binding
 * checks, the lifecycle owner and rebinds to that child so parent and child stay in step. The view
 * model can be set and read back, but no view value is computed from it here.
 */
package cn.com.pelribex.cy7.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.pricechange.PriceChangeViewModel;

public class PriceChangeBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText editAuthCode;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout actionBarLayout;
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView titleText;
    @Nullable
    private final PriceItemBinding2 titleBinding;
    @NonNull
    private final LinearLayout titleLayout;
    @Nullable
    private PriceChangeViewModel viewModel;
    private long dirtyFlags;

    static {
        // There are eight slots in all: the include puts the title row's binding at index 1,
        // inside the root layout at index 0, and ids fill slots 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"item_pricechange_title"}, new int[]{1}, new int[]{R.layout.item_pricechange_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_actionbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
        sViewsWithIds.put(R.id.rv_items, 6);
        sViewsWithIds.put(R.id.et_auth_code, 7);
    }

    public PriceChangeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editAuthCode = (EditText) bindings[7];
        this.backImage = (ImageView) bindings[3];
        this.titleBinding = (PriceItemBinding2) bindings[1];
        // Registers the included binding as a child, so rebind requests from the title row are
        // routed through this binding.
        setContainedBinding(this.titleBinding);
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.actionBarLayout = (RelativeLayout) bindings[2];
        this.itemsRecyclerView = (RecyclerView) bindings[6];
        this.confirmText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 is this binding's whole-layout flag; the included binding is invalidated too, so both
     * redraw on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in either this binding or the included one counts; this binding's own flags are
     * checked under the lock first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under; any other
        // id is reported as not set.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((PriceChangeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, since
     * executeBindings reads nothing from the model.
     */
    public void setViewModel(@Nullable PriceChangeViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * The included binding gets the same owner, so any lifecycle-aware data it observes follows
     * this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Nullable
    public PriceChangeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After its own flags are cleared, the included binding's pending bindings run in the same
        // pass.
        executeBindingsOn(this.titleBinding);
    }
}
