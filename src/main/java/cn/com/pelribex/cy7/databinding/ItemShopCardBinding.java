/*
 * Binds a shop card item: a ConstraintLayout root with four images and five text views exposed as
 * fields, plus one ShopCardBean variable reachable as BR.model. setVariable routes that id to
 * setShopCard, which stores the bean for getShopCard to return. The constructor marks the binding
 * dirty with bit 0x2 and requests a rebind. executeBindings takes and clears the flags without
 * writing any bean value to the views.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.bean.ShopCardBean;

public class ItemShopCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 9 of the mapBindings array, and some field names differ from their
        // ids: btn_request at slot 2 is read into ivRequest, and btn_sub at slot 6 into btnSub.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_weight, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.btn_request, 2);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_thumb, 3);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_num, 4);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_raise, 5);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.btn_sub, 6);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 7);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_price, 8);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_request, 9);
    }

    @NonNull
    public final ImageView btnSub;
    @NonNull
    private final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivRequest;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final ImageView ivWeight;
    // runtime
    private long mDirtyFlags = -1L;
    @Nullable
    private ShopCardBean shopCard;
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

    public ItemShopCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The count 10 is slot 0 for the root plus nine mapped ids, and each cast below must match
        // the view type at its slot.
        Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.ivThumb = (ImageView) bindings[3];
        this.ivRequest = (ImageView) bindings[2];
        this.btnSub = (ImageView) bindings[6];
        this.ivWeight = (ImageView) bindings[1];
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvName = (TextView) bindings[7];
        this.tvNum = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[8];
        this.tvRaise = (TextView) bindings[5];
        this.tvRequest = (TextView) bindings[9];
        setRootTag(view);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets bit 0x2 rather than 0x1 and so replaces the -1 start value with that
            // single bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id BR.model is routed to setShopCard; other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A non-null value of another type passed under BR.model makes this cast throw
            // ClassCastException.
            setShopCard((ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShopCard(@Nullable ShopCardBean shopCard) {
        // Only the field changes here: no dirty bit is set and no rebind is requested.
        this.shopCard = shopCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any change callback returns false.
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
        synchronized (this) {
            // The lock makes taking and clearing the flags one step against a concurrent
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
