/*
 * Finds a ConstraintLayout item with a guideline and name, number and raise text views, and
 * carries a ShopCardBean passed in under the BR.model id. The views are located once in the
 * constructor and exposed as public fields. The bean is only stored and returned by getShopCard:
 * setShopCard marks nothing dirty and executeBindings writes no view, so the text views get no
 * values from this class.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;

public class ShopCardItemBinding3 extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1–4 hold the guideline and the three text views by id. Slot 0, with no entry, is
        // the ConstraintLayout root, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.guideline3, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_raise, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.Guideline guideline3;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvRaise;
    // variables
    @Nullable
    private ShopCardBean shopCard;

    public ShopCardItemBinding3(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.guideline3 = (android.support.constraint.Guideline) bindings[1];
        // The root is found without an id; its tag is reset to null before setRootTag stores this
        // binding on it.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvNum = (TextView) bindings[3];
        this.tvRaise = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is this class's invalidate-all flag. When the constructor calls this
                // method, the bit replaces the initial all-ones value.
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
        // Any variable id other than BR.model returns false, so the caller can tell the value was
        // not accepted. A model value that is not a ShopCardBean fails the cast with a
        // ClassCastException.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setShopCard((ShopCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the bean for getShopCard only; it sets no dirty bit and requests no rebind.
     */
    public void setShopCard(@Nullable ShopCardBean ShopCard) {
        this.shopCard = ShopCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public ShopCardBean getShopCard() {
        return shopCard;
    }

    /**
     * Consumes and clears the dirty flags; no view depends on shopCard, so nothing else happens in
     * the pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
