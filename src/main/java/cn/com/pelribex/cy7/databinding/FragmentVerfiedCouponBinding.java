/*
 * Binds the fragment_verfied_coupon layout to typed view fields and holds one
 * VerifedCouponViewModel variable. The static inflate methods inflate the layout and pass its root
 * to bind, which checks the root tag before the constructor maps five views into fields. A long of
 * dirty bits, guarded by this object's lock, records pending work: invalidateAll sets it and
 * executeBindings clears it. No view takes a value from the model, so the model is only stored for
 * callers to read back.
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
import cn.com.pelribex.cy7.activity.verfymeal.VerifedCouponViewModel;

public class FragmentVerfiedCouponBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings returns; slot 0 is the root and has
     * no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_checked, 3);
        sViewsWithIds.put(R.id.rv_items, 4);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvChecked;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private VerifedCouponViewModel viewModel;

    // runtime
    private long dirtyFlags = -1;

    public FragmentVerfiedCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to its field's view type, so a layout whose views differ in type fails
        // here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvItems = (RecyclerView) bindings[4];
        this.tvChecked = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set, and hasPendingBindings stays true until executeBindings
                // zeroes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.model is the only one this binding accepts. Any other id returns false and the
        // value is ignored.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A null value is stored as is; a value of another class throws ClassCastException.
            setViewModel((VerifedCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, so assigning a model changes nothing on screen.
     */
    public void setViewModel(@Nullable VerifedCouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public VerifedCouponViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a flag set concurrently lands either in
            // this pass or the next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentVerfiedCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerfiedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_verfied_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVerfiedCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws before any slot is cast.
        if (!"layout/fragment_verfied_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVerfiedCouponBinding(bindingComponent, view);
    }
}
