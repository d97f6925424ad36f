/*
 * Binds a compact shopping-card row that has the same twelve id-keyed views as the full card item
 * but no edit view, under a RelativeLayout root. The constructor fills the public view fields from
 * mapBindings and calls invalidateAll. A ShopCardBean reaches mShopCard through setVariable with
 * id BR.model or through setShopCard, but storing it changes no flags and triggers no rebind.
 * executeBindings only resets the dirty flags, so nothing in this class writes view content.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class ShopCardItemCompactBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // With no edit view, cl_group takes slot 1 and each later id sits one slot lower than in
        // the full card item; the constructor's indexes follow this table.
        sViewsWithIds.put(R.id.cl_group, 1);
        sViewsWithIds.put(R.id.btn_request, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.btn_sub, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_request, 9);
        sViewsWithIds.put(R.id.iv_gift, 10);
        sViewsWithIds.put(R.id.iv_weight, 11);
        sViewsWithIds.put(R.id.iv_price_change, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.CheckBox selectBox;
    @NonNull
    public final android.widget.ImageView btnRequest;
    @NonNull
    public final android.widget.ImageView btnSub;
    @NonNull
    public final android.support.constraint.ConstraintLayout clGroup;
    @NonNull
    public final android.widget.ImageView ivGift;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivPriceChange;
    @NonNull
    public final android.widget.ImageView ivWeight;
    @NonNull
    public final cn.com.pelribex.cy7.views.AutoTextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvRequest;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.bean.ShopCardBean mShopCard;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopCardItemCompactBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 is the root plus twelve ids; the last slot used is 12, for iv_price_change.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.btnRequest = (android.widget.ImageView) bindings[2];
        this.btnSub = (android.widget.ImageView) bindings[5];
        this.selectBox = (android.widget.CheckBox) bindings[7];
        this.clGroup = (android.support.constraint.ConstraintLayout) bindings[1];
        this.ivGift = (android.widget.ImageView) bindings[10];
        this.ivPriceChange = (android.widget.ImageView) bindings[12];
        this.ivWeight = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared once the root has been mapped, and setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.tvName = (cn.com.pelribex.cy7.views.AutoTextView) bindings[6];
        this.tvNum = (android.widget.TextView) bindings[4];
        this.tvPrice = (android.widget.TextView) bindings[8];
        this.tvRequest = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Runs last so that the pending flag 0x2 is set only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; any earlier value, including the all-ones start,
                // becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and executeBindings is the only place in the class
            // that zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for id BR.model.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A value of another type fails this cast with ClassCastException; null is stored as
            // null.
            setShopCard((cn.com.pelribex.cy7.bean.ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCard(@Nullable cn.com.pelribex.cy7.bean.ShopCardBean ShopCard) {
        // Stores the reference only; mDirtyFlags is left as it is and no rebind is requested.
        this.mShopCard = ShopCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no observable field is registered.
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.bean.ShopCardBean getShopCard() {
        return mShopCard;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags here is what ends the pending state that invalidateAll began.
            mDirtyFlags = 0;
        }
    }
}
