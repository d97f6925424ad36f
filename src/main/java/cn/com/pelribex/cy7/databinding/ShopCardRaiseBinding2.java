/*
 * Binds a shop-card row with a tv_raise TextView and no edit overlay, under a ConstraintLayout
 * root. Its eight views are looked up once by id in the constructor. A ShopCardBean passed with
 * BR.model or setShopCard is kept for getShopCard and is not written to any view, since
 * executeBindings only resets the dirty flag.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;

public class ShopCardRaiseBinding2 extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 after the root at slot 0, which sets the size 9 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_request, 1);
        sViewsWithIds.put(R.id.iv_icon_placeholder, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.btn_sub, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_raise, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_request, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivIconPlaceholder;
    @NonNull
    public final android.widget.ImageView btnRequest;
    @NonNull
    public final android.widget.ImageView btnSub;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRaise;
    @NonNull
    public final TextView tvRequest;
    // variables
    @Nullable
    private ShopCardBean shopCard;

    public ShopCardRaiseBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 must be a ConstraintLayout root and tv_raise a TextView, or the casts below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivIconPlaceholder = (android.widget.ImageView) bindings[2];
        this.btnRequest = (android.widget.ImageView) bindings[1];
        this.btnSub = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[7];
        this.tvRaise = (TextView) bindings[6];
        this.tvRequest = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single flag 0x2 before asking for a
                // rebind.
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
        // Accepts only id BR.model; anything else reports false to the caller.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // Null passes the cast and clears the bean; any other type throws ClassCastException.
            setShopCard((ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCard(@Nullable ShopCardBean ShopCard) {
        // No dirty flag or rebind follows, so setting the bean leaves the views as they are.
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
            // Copy and reset happen in one locked block, so a flag set by another thread is either
            // seen here or survives for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
