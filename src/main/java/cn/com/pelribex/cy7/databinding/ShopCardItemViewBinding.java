/*
 * Binds a shopping-card row laid out with a separate divider view above thirteen other mapped
 * views, under a RelativeLayout root. The constructor pulls all fourteen slots from mapBindings
 * into fields and calls invalidateAll, which marks flag 0x2 as pending. A ShopCardBean set through
 * setVariable or setShopCard is only kept for getShopCard; it neither marks a flag nor causes a
 * rebind. executeBindings resets the flags and writes no view value, so the view fields must be
 * set directly.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class ShopCardItemViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.view at slot 1 is exposed as the field divider; the remaining ids keep the same
        // slots as in the full card item, from cl_group at 2 to iv_price_change at 13.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.cl_group, 2);
        sViewsWithIds.put(R.id.btn_request, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.btn_sub, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_request, 10);
        sViewsWithIds.put(R.id.iv_gift, 11);
        sViewsWithIds.put(R.id.iv_weight, 12);
        sViewsWithIds.put(R.id.iv_price_change, 13);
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
    /**
     * This field is filled from slot 1, which the table assigns to R.id.view.
     */
    @NonNull
    public final android.view.View divider;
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

    public ShopCardItemViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 covers the root at slot 0 and the thirteen ids at slots 1 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[4];
        this.btnRequest = (android.widget.ImageView) bindings[3];
        this.btnSub = (android.widget.ImageView) bindings[6];
        this.selectBox = (android.widget.CheckBox) bindings[8];
        this.clGroup = (android.support.constraint.ConstraintLayout) bindings[2];
        this.ivGift = (android.widget.ImageView) bindings[11];
        this.ivPriceChange = (android.widget.ImageView) bindings[13];
        this.ivWeight = (android.widget.ImageView) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root tag is cleared; setRootTag then associates this binding with the root
        // view.
        this.rootLayout.setTag(null);
        this.tvName = (cn.com.pelribex.cy7.views.AutoTextView) bindings[7];
        this.tvNum = (android.widget.TextView) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvRequest = (android.widget.TextView) bindings[10];
        this.divider = (android.view.View) bindings[1];
        setRootTag(root);
        // The starting value of mDirtyFlags is all ones, and this call replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment sets the single bit used by this binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value makes this true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.model is accepted, and it is cast to ShopCardBean; a value of another type throws
        // ClassCastException.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setShopCard((cn.com.pelribex.cy7.bean.ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCard(@Nullable cn.com.pelribex.cy7.bean.ShopCardBean ShopCard) {
        // Only the reference changes; without a flag or rebind, the displayed views are
        // unaffected.
        this.mShopCard = ShopCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as not handled.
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
            // The flags are read and cleared together under the lock, so a concurrent
            // invalidateAll either happens before this reset or leaves 0x2 pending for the next
            // pass.
            mDirtyFlags = 0;
        }
    }
}
