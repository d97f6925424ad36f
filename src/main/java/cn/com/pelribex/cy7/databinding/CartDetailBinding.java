/*
 * Holds references to the 15 views of a cart line: the root, the divider, groupItem, llMain and
 * llAuxiliary, a check image, an AutoTextView name, and two sets of minus image, number text, plus
 * image and last-quantity text, the second set suffixed 2. The constructor resolves all of them in
 * one mapBindings pass, keyed by the id table in the static block. It then ties the binding to the
 * root and marks it dirty. With no variables or observed fields, the rebind cycle only clears
 * dirtyFlags, and executeBindings writes nothing to the views.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class CartDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a distinct index from 1 to 14. That index, not the order in which the
        // fields are declared, decides which array slot each view is read from.
        sViewsWithIds.put(R.id.divider, 1);
        // The view with id ll is stored in the field llMain.
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.group_item, 3);
        sViewsWithIds.put(R.id.iv_check, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_last_qty, 6);
        sViewsWithIds.put(R.id.iv_minus, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.iv_plus, 9);
        sViewsWithIds.put(R.id.ll_auxiliary, 10);
        sViewsWithIds.put(R.id.tv_last_qty2, 11);
        sViewsWithIds.put(R.id.iv_minus2, 12);
        sViewsWithIds.put(R.id.tv_num2, 13);
        sViewsWithIds.put(R.id.iv_plus2, 14);
    }
    // views
    @Nullable
    public final View divider;
    @NonNull
    public final android.widget.LinearLayout groupItem;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.ImageView ivMinus;
    @NonNull
    public final android.widget.ImageView ivMinus2;
    @NonNull
    public final android.widget.ImageView ivPlus;
    @NonNull
    public final android.widget.ImageView ivPlus2;
    @NonNull
    public final android.widget.LinearLayout llMain;
    @NonNull
    public final android.widget.LinearLayout llAuxiliary;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvLastQty;
    @NonNull
    public final android.widget.TextView tvLastQty2;
    @NonNull
    public final cn.com.pelribex.cy7.views.AutoTextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvNum2;

    private long dirtyFlags = -1;
    public CartDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 15 covers slot 0 for the root plus the 14 indexed ids. An index added above
        // 14 would not fit unless this number grows with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // divider is the one view field marked @Nullable; a Java cast of null yields null, so the
        // field stays null when slot 1 is empty.
        this.divider = (View) bindings[1];
        this.groupItem = (android.widget.LinearLayout) bindings[3];
        this.ivCheck = (android.widget.ImageView) bindings[4];
        this.ivMinus = (android.widget.ImageView) bindings[7];
        this.ivMinus2 = (android.widget.ImageView) bindings[12];
        this.ivPlus = (android.widget.ImageView) bindings[9];
        this.ivPlus2 = (android.widget.ImageView) bindings[14];
        this.llMain = (android.widget.LinearLayout) bindings[2];
        this.llAuxiliary = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has read the hierarchy.
        this.rootLayout.setTag(null);
        this.tvLastQty = (android.widget.TextView) bindings[6];
        this.tvLastQty2 = (android.widget.TextView) bindings[11];
        // tvName is the app's own AutoTextView type, so the tv_name element in the layout must be
        // that class or this cast throws ClassCastException.
        this.tvName = (cn.com.pelribex.cy7.views.AutoTextView) bindings[5];
        this.tvNum = (android.widget.TextView) bindings[8];
        this.tvNum2 = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules finds a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this layout uses; any nonzero value makes
                // hasPendingBindings true.
                dirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset of the flags share one lock with invalidateAll and
        // hasPendingBindings. Reads and writes of a long field are not guaranteed atomic in Java,
        // so the lock keeps all three from seeing a half-written value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
