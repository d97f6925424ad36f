/*
 * Gives typed access to the views of an inflated layout: a recycler, six text views, two edit
 * texts and a linear layout. bind checks the root tag. The constructor then maps eleven slots,
 * stores ten views with their tags set to null and calls invalidateAll. With no variables or
 * observables, each pass only clears dirty bit 0x1. Reading the edit texts and filling the text
 * views is left to the caller.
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

public class FragmentVipCardUseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTickets;
    @NonNull
    public final android.widget.TextView tvTicketTitle;
    @NonNull
    public final android.widget.TextView tvCardNo;
    @NonNull
    public final android.widget.TextView tvCashLabel;
    @NonNull
    public final android.widget.LinearLayout llScore;
    @NonNull
    public final android.widget.TextView tvScoreLabel;
    @NonNull
    public final android.widget.EditText etCash;
    @NonNull
    public final android.widget.EditText etScore;
    @NonNull
    public final android.widget.TextView tvTicketCount;
    @NonNull
    public final android.widget.TextView tvNeedPay;

    public FragmentVipCardUseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 and the ten fields at 1 to 10, as read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rvTickets = (android.support.v7.widget.RecyclerView) bindings[1];
        // Each view's tag is set to null after it is mapped.
        this.rvTickets.setTag(null);
        this.tvTicketTitle = (android.widget.TextView) bindings[2];
        this.tvTicketTitle.setTag(null);
        this.tvCardNo = (android.widget.TextView) bindings[3];
        this.tvCardNo.setTag(null);
        this.tvCashLabel = (android.widget.TextView) bindings[4];
        this.tvCashLabel.setTag(null);
        this.llScore = (android.widget.LinearLayout) bindings[5];
        // The linear layout sits between the text views in slot order and is handled the same way.
        this.llScore.setTag(null);
        this.tvScoreLabel = (android.widget.TextView) bindings[6];
        this.tvScoreLabel.setTag(null);
        this.etCash = (android.widget.EditText) bindings[7];
        // The edit texts are exposed as plain fields; nothing here listens to their input.
        this.etCash.setTag(null);
        this.etScore = (android.widget.EditText) bindings[8];
        this.etScore.setTag(null);
        this.tvTicketCount = (android.widget.TextView) bindings[9];
        this.tvTicketCount.setTag(null);
        this.tvNeedPay = (android.widget.TextView) bindings[10];
        this.tvNeedPay.setTag(null);
        setRootTag(root);
        // Called after every field is set; it turns the all-ones start value into 0x1 and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, so assigning it marks a full pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means the first pass or a later invalidateAll has not yet been handled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so false is returned for each one.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentVipCardUseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent view.
        return bind(inflater.inflate(R.layout.fragment_vip_card_use, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipCardUseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root tag is missing or belongs to another layout.
        if (!"layout/fragment_vip_card_use_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVipCardUseBinding(bindingComponent, view);
    }
}
