/*
 * Binds a shopping-card row: the constructor maps thirteen id-keyed views plus the RelativeLayout
 * root into public fields, then calls invalidateAll. A ShopCardBean can be passed in through
 * setVariable or setShopCard and read back with getShopCard. The bean is only stored: neither
 * setter sets a dirty flag or requests a rebind, and executeBindings clears the flags without
 * writing any view. View content is therefore set through the public fields. This layout has an
 * edit view at slot 1, which puts every other view one slot later than in the compact card
 * binding.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class ShopCardItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers are positions in the array mapBindings builds and must match the
        // constructor's casts; for example, R.id.checkBox is slot 8 and is read back as selectBox.
        sViewsWithIds.put(R.id.layout_edit, 1);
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
    /**
     * This is the only view field typed as a plain View and marked nullable rather than non-null.
     */
    @Nullable
    public final android.view.View layoutEdit;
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

    public ShopCardItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the root plus the thirteen mapped ids, so the highest slot used, 13 for
        // iv_price_change, fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[4];
        this.btnRequest = (android.widget.ImageView) bindings[3];
        this.btnSub = (android.widget.ImageView) bindings[6];
        this.selectBox = (android.widget.CheckBox) bindings[8];
        this.clGroup = (android.support.constraint.ConstraintLayout) bindings[2];
        this.ivGift = (android.widget.ImageView) bindings[11];
        this.ivPriceChange = (android.widget.ImageView) bindings[13];
        this.ivWeight = (android.widget.ImageView) bindings[12];
        this.layoutEdit = (android.view.View) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.tvName = (cn.com.pelribex.cy7.views.AutoTextView) bindings[7];
        this.tvNum = (android.widget.TextView) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvRequest = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Sets flag 0x2 and schedules a rebind, which replaces the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets, and hasPendingBindings treats any
                // nonzero value as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.model is the only variable this layout accepts; any other id returns false so the caller
        // can detect an unknown variable.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setShopCard((cn.com.pelribex.cy7.bean.ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCard(@Nullable cn.com.pelribex.cy7.bean.ShopCardBean ShopCard) {
        // Only stores the bean; no dirty flag, notification or rebind follows, so the views are
        // not refreshed by this call.
        this.mShopCard = ShopCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the constructor passes 0 as the count of observed fields to the
        // superclass.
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
            // Taking and zeroing the flags under the lock makes hasPendingBindings return false
            // afterwards; no view is written in this pass.
            mDirtyFlags = 0;
        }
    }
}
