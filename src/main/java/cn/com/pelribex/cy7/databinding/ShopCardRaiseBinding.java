/*
 * Binds a price-raise card under a ConstraintLayout root with eight mapped views: request and sub
 * buttons, an image, and name, count, raise, price and request labels. The constructor assigns
 * them from mapBindings and calls invalidateAll to mark flag 0x2 pending. setVariable with
 * BR.model and setShopCard both store a ShopCardBean in mShopCard without marking anything dirty.
 * executeBindings clears the flags and does not touch the views.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class ShopCardRaiseBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slots run from 1 to 8 and match the indexes read in the constructor; btn_request is
        // slot 1 and tv_request is slot 8.
        sViewsWithIds.put(R.id.btn_request, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.btn_sub, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_raise, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_request, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView btnRequest;
    @NonNull
    public final android.widget.ImageView btnSub;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvRaise;
    @NonNull
    public final android.widget.TextView tvRequest;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.bean.ShopCardBean mShopCard;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopCardRaiseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the root plus eight ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnRequest = (android.widget.ImageView) bindings[1];
        this.btnSub = (android.widget.ImageView) bindings[4];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root here is a ConstraintLayout, and its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[7];
        this.tvRaise = (android.widget.TextView) bindings[6];
        this.tvRequest = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag this class uses, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.model is shared with the other card bindings.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // Any non-ShopCardBean value throws ClassCastException at this cast; other ids return
            // false.
            setShopCard((cn.com.pelribex.cy7.bean.ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCard(@Nullable cn.com.pelribex.cy7.bean.ShopCardBean ShopCard) {
        // Stores the bean only; there is no flag change and no rebind request.
        this.mShopCard = ShopCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Clearing the flags is the only effect of this pass.
            mDirtyFlags = 0;
        }
    }
}
