/*
 * Wraps the dialog_limit_select_sellout layout, exposing its back image, name text and three
 * LinearLayout rows as fields. inflate passes the new tree to bind, which checks the root tag and
 * constructs the binding. The constructor reads slots 1 to 5 of a six-slot mapped array. A single
 * dirty flag, set by invalidateAll and cleared by executeBindings, is all the state kept, since no
 * data is bound.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class DialogLimitSelectSelloutBinding extends ViewDataBinding {

    /**
     * Null tables mean every exposed view is found by its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.LinearLayout llToday;
    @NonNull
    public final android.widget.LinearLayout llCurrentMarket;
    @NonNull
    public final android.widget.LinearLayout llUnspecified;

    public DialogLimitSelectSelloutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 gives slots 0 to 5. The five fields take slots 1 to 5, so llUnspecified comes
        // from the last slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        // Clears the lookup marker so the view's tag is free again.
        this.ivBack.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.llToday = (android.widget.LinearLayout) bindings[3];
        this.llToday.setTag(null);
        this.llCurrentMarket = (android.widget.LinearLayout) bindings[4];
        this.llCurrentMarket.setTag(null);
        this.llUnspecified = (android.widget.LinearLayout) bindings[5];
        this.llUnspecified.setTag(null);
        // Attaches the binding to the root, then marks it dirty so a first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with 0x1, and any nonzero value counts as
            // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id, because nothing is declared to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the rows are not updated from any data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogLimitSelectSelloutBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root has no parent, and bind checks it before a binding is built.
        return bind(inflater.inflate(R.layout.dialog_limit_select_sellout, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLimitSelectSelloutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/dialog_limit_select_sellout_0", putting the actual
        // tag in the exception message.
        if (!"layout/dialog_limit_select_sellout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLimitSelectSelloutBinding(bindingComponent, view);
    }
}
