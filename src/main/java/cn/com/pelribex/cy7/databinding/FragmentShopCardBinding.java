/*
 * Binds the shopping cart layout by exposing eight views taken from binding tags: two recyclers,
 * back, remark, select-all and more buttons, a linear panel and a plain anchor view. One
 * AddOrderViewModel can be set under BR.model and is kept for getViewModel. executeBindings reads
 * no variable and writes to no view, so each pass only clears the dirty bits: 0x1 for the view
 * model and 0x2 for a full refresh. Instances come from inflate, or from bind after its layout tag
 * check.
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

public class FragmentShopCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerShopCard;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.Button btnRemark;
    @NonNull
    public final android.widget.LinearLayout layoutBulk;
    @NonNull
    public final android.widget.Button btnSelectAll;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerMoreFunctions;
    @NonNull
    public final android.widget.Button btnMore;
    @NonNull
    public final android.view.View anchorView;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel mViewModel;

    public FragmentShopCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No listener slots are reserved, so no observable is tracked and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // Nine slots are returned and slots 1 to 8 are read. The tag of each view is cleared right
        // after its field is set.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.recyclerShopCard = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerShopCard.setTag(null);
        this.btnBack = (android.widget.ImageView) bindings[2];
        this.btnBack.setTag(null);
        this.btnRemark = (android.widget.Button) bindings[3];
        this.btnRemark.setTag(null);
        this.layoutBulk = (android.widget.LinearLayout) bindings[4];
        this.layoutBulk.setTag(null);
        this.btnSelectAll = (android.widget.Button) bindings[5];
        this.btnSelectAll.setTag(null);
        this.recyclerMoreFunctions = (android.support.v7.widget.RecyclerView) bindings[6];
        this.recyclerMoreFunctions.setTag(null);
        this.btnMore = (android.widget.Button) bindings[7];
        this.btnMore.setTag(null);
        // Typed as plain View, so any view class placed in slot 8 passes the cast.
        this.anchorView = (android.view.View) bindings[8];
        this.anchorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh. hasPendingBindings reports true until executeBindings
            // zeroes the flags.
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
        // Only BR.model is accepted, and it must hold an AddOrderViewModel or the cast throws
        // ClassCastException. Other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, and requestRebind schedules a pass. That
            // pass only resets the flags, because no view reads the view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable was registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound to draw, the pass consists of clearing every dirty bit under the
        // lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentShopCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and without attaching, so the caller must add it
        // to a container.
        return bind(inflater.inflate(R.layout.fragment_shop_card, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or belongs to another layout raises RuntimeException with
        // the tag it found.
        if (!"layout/fragment_shop_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopCardBinding(bindingComponent, view);
    }
}
