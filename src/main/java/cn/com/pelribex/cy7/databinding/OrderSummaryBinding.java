/*
 * Binds an order summary row on a ConstraintLayout root. It holds the same name, count, auxiliary,
 * money, request and change-item views as an order line, plus four positioning Guidelines. The
 * constructor resolves ten ids into slots 1 to 10 in one mapBindings pass, with the root at slot
 * 0, then links the binding to the root and marks it dirty. No variables or observed fields exist,
 * so each rebind only clears the dirty flags.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class OrderSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The plain guideline id is stored in the field guideline1.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        // tv_request sits at index 6, right after tv_name, so its view is read from bindings[6].
        // The count, auxiliary, money and change-item views follow at indexes 7 to 10.
        sViewsWithIds.put(R.id.tv_request, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.tv_auxiliary, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.iv_changeItem, 10);
    }
    // views
    @NonNull
    public final android.support.constraint.Guideline guideline1;
    @NonNull
    public final android.support.constraint.Guideline guideline2;
    @NonNull
    public final android.support.constraint.Guideline guideline3;
    @NonNull
    public final android.support.constraint.Guideline guideline4;
    @NonNull
    public final android.widget.ImageView ivChangeItem;
    @NonNull
    public final android.widget.TextView tvAuxiliary;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final cn.com.pelribex.cy7.views.AutoTextView tvName;
    @NonNull
    public final android.widget.TextView tvRequest;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public OrderSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the root's slot plus the ten indexed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.guideline1 = (android.support.constraint.Guideline) bindings[1];
        this.guideline2 = (android.support.constraint.Guideline) bindings[2];
        this.guideline3 = (android.support.constraint.Guideline) bindings[3];
        this.guideline4 = (android.support.constraint.Guideline) bindings[4];
        // Slot 10 is the last index, holding the change-item image.
        this.ivChangeItem = (android.widget.ImageView) bindings[10];
        this.tvAuxiliary = (android.widget.TextView) bindings[8];
        this.tvCount = (android.widget.TextView) bindings[7];
        this.tvMoney = (android.widget.TextView) bindings[9];
        // The layout must use the app's AutoTextView for tv_name, or this cast fails.
        this.tvName = (cn.com.pelribex.cy7.views.AutoTextView) bindings[5];
        this.tvRequest = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags become 0x1 whatever their previous value was.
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
        // Nothing is stored; every id is reported with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False keeps field changes from scheduling a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the lock avoids a torn read of the 64-bit flag word.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
