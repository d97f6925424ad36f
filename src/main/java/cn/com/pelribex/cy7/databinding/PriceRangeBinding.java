/*
 * Holds typed references to the twelve views of a layout with a title row, label and price texts,
 * two EditTexts etLower and etUpper, a description and a confirm button, and binds no data.
 * executeBindings only clears mDirtyFlags, so callers fill and read these views through the public
 * fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class PriceRangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the twelve-entry bindings array. Slot 0 is the RelativeLayout
        // root, the only view found by its tag.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_function_name, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.ll2, 7);
        sViewsWithIds.put(R.id.et_lower, 8);
        sViewsWithIds.put(R.id.et_upper, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.bt_sure, 11);
    }
    // views
    @NonNull
    public final Button btSure;
    @NonNull
    public final EditText etLower;
    @NonNull
    public final EditText etUpper;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llSecond;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFunctionName;
    @NonNull
    public final TextView tvPrice;

    public PriceRangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, so onFieldChange never has a slot to handle and
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btSure = (Button) bindings[11];
        this.etLower = (EditText) bindings[8];
        this.etUpper = (EditText) bindings[9];
        this.ivClose = (ImageView) bindings[3];
        this.llContainer = (LinearLayout) bindings[6];
        this.llSecond = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvLabel = (TextView) bindings[4];
        this.tvDesc = (TextView) bindings[10];
        this.tvFunctionName = (TextView) bindings[2];
        this.tvPrice = (TextView) bindings[5];
        setRootTag(root);
        // Sets the pending bit 0x1 and schedules a rebind, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set, although this layout declares no variables and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
