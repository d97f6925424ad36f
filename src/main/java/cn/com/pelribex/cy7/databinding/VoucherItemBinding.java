/*
 * Shows one voucher row under a ConstraintLayout root, filling four text views from a Voucher
 * bean; the ticket name appears in two of them. setVoucher stores the bean, sets flag 0x1 and
 * requests a rebind, while invalidateAll sets flag 0x2. executeBindings takes and clears both
 * flags under the lock. If either flag is set, it reads three strings from the bean, or keeps them
 * null for a null bean, and passes them to TextViewBindingAdapter.setText. tvCount and the
 * guideline are only mapped and never bound.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class VoucherItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the two unbound views are listed; slots 1 to 4 are the bound text views, whose tags
        // the constructor clears and whose text executeBindings sets.
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvShowValue;
    @NonNull
    public final android.widget.TextView tvTicketCode;
    @NonNull
    public final android.widget.TextView tvTicketName;
    @NonNull
    public final android.widget.TextView tvTicketTitle;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.http.bean.Voucher mVoucher;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VoucherItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root, the four bound text views at slots 1 to 4, and the two listed
        // ids at slots 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guideline = (android.support.constraint.Guideline) bindings[6];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[5];
        this.tvShowValue = (android.widget.TextView) bindings[2];
        this.tvShowValue.setTag(null);
        this.tvTicketCode = (android.widget.TextView) bindings[3];
        this.tvTicketCode.setTag(null);
        this.tvTicketName = (android.widget.TextView) bindings[1];
        this.tvTicketName.setTag(null);
        this.tvTicketTitle = (android.widget.TextView) bindings[4];
        this.tvTicketTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A value that is not a Voucher throws ClassCastException here; any id other than
            // BR.model returns false and leaves mVoucher unchanged.
            setVoucher((cn.com.pelribex.cy7.http.bean.Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the card bindings, this marks flag 0, notifies observers of id BR.model and schedules a
     * rebind.
     */
    public void setVoucher(@Nullable cn.com.pelribex.cy7.http.bean.Voucher Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            // ORing keeps a pending invalidateAll bit; for example, 0x2 | 0x1 gives 0x3, and
            // executeBindings clears both together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.http.bean.Voucher getVoucher() {
        return mVoucher;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voucherTicketName = null;
        java.lang.String voucherGetTicketShowValue = null;
        java.lang.String voucherTicket_code = null;
        // Copied once so that all three getter calls below use the same bean.
        cn.com.pelribex.cy7.http.bean.Voucher voucher = mVoucher;

        // The mask 0x3 covers both flags: after only setVoucher the flags are 0x1, and after only
        // invalidateAll they are 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null voucher, all three strings stay null and are still passed to setText
                // below.
                if (voucher != null) {
                    // read Voucher.ticketName
                    voucherTicketName = voucher.getTicketName();
                    // read Voucher.getTicketShowValue
                    voucherGetTicketShowValue = voucher.getGetTicketShowValue();
                    // read Voucher.ticket_code
                    voucherTicket_code = voucher.getTicket_code();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both flags share one mask, so all four labels are rewritten together whenever either
            // input changed.
            TextViewBindingAdapter.setText(this.tvShowValue, voucherGetTicketShowValue);
            TextViewBindingAdapter.setText(this.tvTicketCode, voucherTicket_code);
            TextViewBindingAdapter.setText(this.tvTicketName, voucherTicketName);
            // The title label gets the same ticket name as tvTicketName.
            TextViewBindingAdapter.setText(this.tvTicketTitle, voucherTicketName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): voucher
        flag 1 (0x2L): null
    flag mapping end*/
}
