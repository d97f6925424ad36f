/*
 * Holds the views of a weight input row under a RelativeLayout root: a check icon, a name, an
 * optional divider, and two groups that each hold an EditText and a unit TextView. The constructor
 * finds every view once by id and schedules a rebind. With no variables declared, the rebind only
 * resets the dirty flag, so input and display are handled by code that uses the public fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class WeightInputItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9 after the root at slot 0, hence the size 10; slot numbers must
     * stay unique.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.group_item, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.et_weight, 5);
        sViewsWithIds.put(R.id.tv_unit, 6);
        sViewsWithIds.put(R.id.group_item2, 7);
        sViewsWithIds.put(R.id.et_weight2, 8);
        sViewsWithIds.put(R.id.tv_unit2, 9);
    }
    // views
    @Nullable
    public final View divider;
    @NonNull
    public final EditText etWeight;
    @NonNull
    public final EditText etWeight2;
    @NonNull
    public final LinearLayout groupItem;
    @NonNull
    public final LinearLayout groupItem2;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvUnit2;

    public WeightInputItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // divider is a plain View marked nullable, so a layout without that id leaves it null.
        this.divider = (View) bindings[1];
        // et_weight and et_weight2 must be EditTexts, and group_item and group_item2
        // LinearLayouts, or these casts throw ClassCastException.
        this.etWeight = (EditText) bindings[5];
        this.etWeight2 = (EditText) bindings[8];
        this.groupItem = (LinearLayout) bindings[2];
        this.groupItem2 = (LinearLayout) bindings[7];
        this.ivCheck = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[4];
        this.tvUnit = (TextView) bindings[6];
        this.tvUnit2 = (TextView) bindings[9];
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initializer; invalidateAll sets it to 0x1 and
        // schedules executeBindings, which zeroes it.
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
        // Returns true for every id even though no variable exists to set.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
