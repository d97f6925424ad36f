/*
 * Holds typed references to the six views of a layout with a title row, a close icon, a
 * RecyclerView and a confirm button, and binds no data. executeBindings only clears mDirtyFlags,
 * so the views are driven by whoever holds the public fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class FunctionListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_function_name, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.rv_function, 4);
        sViewsWithIds.put(R.id.bt_sure, 5);
    }
    // views
    @NonNull
    public final Button btSure;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvFunction;
    @NonNull
    public final TextView tvFunctionName;

    public FunctionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        // There are six slots. Index 0 is the ConstraintLayout root, whose binding tag is cleared
        // below, and indices 1 to 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btSure = (Button) bindings[5];
        this.ivClose = (ImageView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rvFunction = (RecyclerView) bindings[4];
        this.tvFunctionName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit and schedules a rebind whose only work is to clear
                // it again.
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
        // This layout declares no variables, yet every id is reported as set and nothing is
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
            // Clearing the flags is all a rebind does here. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
