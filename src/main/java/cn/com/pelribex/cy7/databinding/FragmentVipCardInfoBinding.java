/*
 * Gives typed access to the views of an inflated layout: a recycler, five text views and a linear
 * layout. The constructor takes each view from its slot, sets its tag to null and queues a pass.
 * There are no variables or observables, so the pass only resets the one dirty bit. Text, lists
 * and visibility of these views are left to the code that holds the binding.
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

public class FragmentVipCardInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTicket;
    @NonNull
    public final android.widget.TextView tvCardNo;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.LinearLayout llScoreMoney;
    @NonNull
    public final android.widget.TextView tvScoreMoney;
    @NonNull
    public final android.widget.TextView tvTicketInfo;
    @NonNull
    public final android.widget.TextView tvMaxTicket;

    public FragmentVipCardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 for the root and 1 to 7 for the seven fields, in the order they are read
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rvTicket = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvTicket.setTag(null);
        this.tvCardNo = (android.widget.TextView) bindings[2];
        this.tvCardNo.setTag(null);
        this.tvBalance = (android.widget.TextView) bindings[3];
        this.tvBalance.setTag(null);
        this.llScoreMoney = (android.widget.LinearLayout) bindings[4];
        // The linear layout is mapped like the text views and has its tag set to null too.
        this.llScoreMoney.setTag(null);
        this.tvScoreMoney = (android.widget.TextView) bindings[5];
        this.tvScoreMoney.setTag(null);
        this.tvTicketInfo = (android.widget.TextView) bindings[6];
        this.tvTicketInfo.setTag(null);
        this.tvMaxTicket = (android.widget.TextView) bindings[7];
        this.tvMaxTicket.setTag(null);
        setRootTag(root);
        // Runs after all fields are set and switches the flag from all ones to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks that a pass is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x1 after invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, and false tells the caller so.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes no view and only sets the flag back to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentVipCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent.
        return bind(inflater.inflate(R.layout.fragment_vip_card_info, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipCardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, which blocks binding views from other
        // layouts.
        if (!"layout/fragment_vip_card_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVipCardInfoBinding(bindingComponent, view);
    }
}
