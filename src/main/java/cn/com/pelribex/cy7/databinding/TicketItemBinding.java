/*
 * Binds one ticket row: five TextViews and a Guideline under a ConstraintLayout root, each found
 * once by id in the constructor. An MtTicket attached with BR.model or setTicket is only stored
 * for getTicket. executeBindings resets the dirty flag without writing any text, so each TextView
 * is filled by code that uses the public fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.MtTicket;

public class TicketItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout id guideline4 fills slot 6 and ends up in the field guideline; six ids after the
     * root at slot 0 give the size 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_type, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
    }
    // views
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    // variables
    @Nullable
    private MtTicket ticket;

    public TicketItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The view with id guideline4 must be a Guideline, or this cast throws ClassCastException.
        this.guideline = (android.support.constraint.Guideline) bindings[6];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCode = (TextView) bindings[3];
        this.tvCount = (TextView) bindings[5];
        this.tvMoney = (TextView) bindings[2];
        this.tvName = (TextView) bindings[4];
        this.tvType = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2 outright, replacing the all-ones value from the field initializer,
                // then schedules executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id BR.model is accepted; any other id returns false so the caller can tell it
        // was not consumed.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A null ticket passes the cast; a value of another type throws ClassCastException.
            setTicket((MtTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(@Nullable MtTicket Ticket) {
        // Keeps the reference only; mDirtyFlags is untouched, so no rebind results.
        this.ticket = Ticket;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Nullable
    public MtTicket getTicket() {
        return ticket;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Locks this while reading and zeroing, the same monitor that hasPendingBindings uses.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
