/*
 * Binds one shop-card row in its edit form. The constructor takes twelve views plus the
 * RelativeLayout root out of the tree by the ids in sViewsWithIds. A ShopCardBean may be attached
 * through setVariable with BR.model or through setShopCard, but it is only held for getShopCard.
 * executeBindings writes to no view, so name, price, count and icon states are filled in by code
 * that uses the public fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;

public class ShopCardEditBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids fill slots 1 to 12 after the root in slot 0, hence the size 13 in the
     * constructor; adding an id means raising both.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_edit, 1);
        sViewsWithIds.put(R.id.cl_group, 2);
        sViewsWithIds.put(R.id.btn_request, 3);
        sViewsWithIds.put(R.id.iv_icon_placeholder, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.btn_sub, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_request, 9);
        sViewsWithIds.put(R.id.iv_gift, 10);
        sViewsWithIds.put(R.id.iv_weight, 11);
        sViewsWithIds.put(R.id.iv_price_change, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivIconPlaceholder;
    @NonNull
    public final android.widget.ImageView btnRequest;
    @NonNull
    public final android.widget.ImageView btnSub;
    @NonNull
    public final android.support.constraint.ConstraintLayout clGroup;
    @NonNull
    public final android.widget.ImageView ivGift;
    @NonNull
    public final android.widget.ImageView ivPriceChange;
    @NonNull
    public final android.widget.ImageView ivWeight;
    @Nullable
    public final android.view.View layoutEdit;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRequest;
    // variables
    @Nullable
    private ShopCardBean shopCard;

    public ShopCardEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root once; a registered id that is absent from the
        // inflated layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivIconPlaceholder = (android.widget.ImageView) bindings[4];
        this.btnRequest = (android.widget.ImageView) bindings[3];
        this.btnSub = (android.widget.ImageView) bindings[6];
        this.clGroup = (android.support.constraint.ConstraintLayout) bindings[2];
        this.ivGift = (android.widget.ImageView) bindings[10];
        this.ivPriceChange = (android.widget.ImageView) bindings[12];
        this.ivWeight = (android.widget.ImageView) bindings[11];
        // layoutEdit is typed as a plain View and marked nullable, so it can be null when the
        // layout has no layout_edit view; check it before use.
        this.layoutEdit = (android.view.View) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[7];
        this.tvNum = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[8];
        this.tvRequest = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, replacing the all-ones start value set by the
                // field initializer.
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
        // Id BR.model is the only one accepted; other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A non-null value of another type throws ClassCastException here; null is accepted
            // and clears the bean.
            setShopCard((ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCard(@Nullable ShopCardBean ShopCard) {
        // Only the reference is kept: no dirty flag is set and no rebind is scheduled.
        this.shopCard = ShopCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Nullable
    public ShopCardBean getShopCard() {
        return shopCard;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the same lock that hasPendingBindings uses means that
            // method turns false once this runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
