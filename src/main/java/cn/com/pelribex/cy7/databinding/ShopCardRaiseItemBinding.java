/*
 * Binds a compact raise line under a ConstraintLayout root: a guideline and four labels for
 * request, name, number and raise amount. The constructor takes the five views and the root from
 * mapBindings, then calls invalidateAll. A ShopCardBean set through setVariable or setShopCard is
 * stored for getShopCard only. executeBindings resets the dirty flags and binds no value.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class ShopCardRaiseItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.guideline3 is slot 1 and is read into the field guideline; tv_request comes before
        // tv_name at slot 2.
        sViewsWithIds.put(R.id.guideline3, 1);
        sViewsWithIds.put(R.id.tv_request, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_raise, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvRaise;
    @NonNull
    public final android.widget.TextView tvRequest;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.bean.ShopCardBean mShopCard;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopCardRaiseItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the root plus five ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.guideline = (android.support.constraint.Guideline) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then links the root view back to
        // this binding.
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvNum = (android.widget.TextView) bindings[4];
        this.tvRaise = (android.widget.TextView) bindings[5];
        this.tvRequest = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the binding as pending until the next executeBindings.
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
        // Accepts only id BR.model, cast to ShopCardBean.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setShopCard((cn.com.pelribex.cy7.bean.ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCard(@Nullable cn.com.pelribex.cy7.bean.ShopCardBean ShopCard) {
        // Storing the bean does not mark a flag or schedule a rebind.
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
            // The flags are cleared under the lock, and no view is written.
            mDirtyFlags = 0;
        }
    }
}
