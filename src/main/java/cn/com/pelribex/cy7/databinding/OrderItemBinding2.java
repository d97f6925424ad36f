/*
 * Binds an order line on a ConstraintLayout root. It holds an AutoTextView name, texts for count,
 * auxiliary, money and request, an image to change the item, and five Guideline views for
 * positioning. The static table gives each id a slot from 1 to 11, and the constructor reads all
 * of them from one mapBindings pass, ties the binding to the root and marks it dirty. Compared
 * with OrderSummaryBinding, tv_request comes later in the index order, and a fifth guideline,
 * guideline9, takes the last slot.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class OrderItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id guideline, which has no number, goes to the field guideline1; guideline2 to
        // guideline4 keep their numbers.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_auxiliary, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.iv_changeItem, 9);
        sViewsWithIds.put(R.id.tv_request, 10);
        // guideline9 has the highest index, 11, even though its field is declared among the other
        // guidelines. Only the index decides its slot.
        sViewsWithIds.put(R.id.guideline9, 11);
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
    public final android.support.constraint.Guideline guideline9;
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
    public OrderItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 and indexes 1 to 11. Any index above 11 added to the static
        // block needs this size raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.guideline1 = (android.support.constraint.Guideline) bindings[1];
        this.guideline2 = (android.support.constraint.Guideline) bindings[2];
        this.guideline3 = (android.support.constraint.Guideline) bindings[3];
        this.guideline4 = (android.support.constraint.Guideline) bindings[4];
        // Slot 11 holds guideline9, matching its entry in the static block.
        this.guideline9 = (android.support.constraint.Guideline) bindings[11];
        this.ivChangeItem = (android.widget.ImageView) bindings[9];
        this.tvAuxiliary = (android.widget.TextView) bindings[7];
        this.tvCount = (android.widget.TextView) bindings[6];
        this.tvMoney = (android.widget.TextView) bindings[8];
        // The cast requires the tv_name element in the layout to be the app's AutoTextView class.
        this.tvName = (cn.com.pelribex.cy7.views.AutoTextView) bindings[5];
        this.tvRequest = (android.widget.TextView) bindings[10];
        // bindings[0] is the root passed in, so clearing its tag and the later setRootTag call act
        // on the same view.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any call resets the flags to 0x1 and schedules a binding pass.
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
        // Returns true for every id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and reset share a lock with invalidateAll, so hasPendingBindings reads false
        // once this block has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
