/*
 * Gives typed access to the views of a change-item layout and holds one optional
 * ChangeItemModelKt. Construction maps eleven ids into slots 1 to 11 of a twelve-slot array, with
 * the root LinearLayout in slot 0, and casts each slot into a field. The model can be set directly
 * or through setVariable with BR.model, but setModel only stores it: no dirty bit is set, no
 * rebind is scheduled, and executeBindings reads nothing from it. The dirty flags therefore only
 * track the bind queued by the constructor.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.changeitem.ChangeItemModelKt;

public class ChangeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must stay below the 12 passed to mapBindings, because slot 0 belongs to the
        // root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.textView56, 4);
        sViewsWithIds.put(R.id.tv_from_point, 5);
        sViewsWithIds.put(R.id.iv_choose_all, 6);
        sViewsWithIds.put(R.id.rv_detail, 7);
        sViewsWithIds.put(R.id.textView57, 8);
        sViewsWithIds.put(R.id.tv_point, 9);
        sViewsWithIds.put(R.id.iv_close_all, 10);
        sViewsWithIds.put(R.id.rv_other_detail, 11);
    }

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView chooseAllText;
    @NonNull
    public final android.widget.TextView closeAllText;
    @NonNull
    public final android.support.v7.widget.RecyclerView detailList;
    @NonNull
    public final android.support.v7.widget.RecyclerView otherDetailList;
    @NonNull
    public final android.widget.TextView fromLabel;
    @NonNull
    public final android.widget.TextView toLabel;
    /**
     * Kept for getModel; no view reads from it.
     */
    @Nullable
    private ChangeItemModelKt model;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView fromPointText;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final TextView titleText;

    public ChangeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus the eleven ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.chooseAllText = (android.widget.TextView) bindings[6];
        this.closeAllText = (android.widget.TextView) bindings[10];
        this.detailList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.otherDetailList = (android.support.v7.widget.RecyclerView) bindings[11];
        this.fromLabel = (android.widget.TextView) bindings[4];
        this.toLabel = (android.widget.TextView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[3];
        this.fromPointText = (android.widget.TextView) bindings[5];
        this.pointText = (android.widget.TextView) bindings[9];
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The full-refresh bit here is 0x2, per the mapping note at the end; this
                    // class never sets 0x1.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts as handled and is switched to false only in the else branch.
        boolean variableSet = true;
        // Variable id BR.model is the only one accepted; any other returns false so the caller knows it
        // was not handled.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // The cast means that a non-null value of another type throws ClassCastException.
            setModel((cn.com.pelribex.cy7.activity.changeitem.ChangeItemModelKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cn.com.pelribex.cy7.activity.changeitem.ChangeItemModelKt Model) {
        // Only the field changes; hasPendingBindings keeps its current answer and the views are
        // not rebound.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered for this layout, so no change event is acted on.
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.changeitem.ChangeItemModelKt getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are reset under the lock. Nothing in the layout depends on the model, so
            // no further work follows.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
