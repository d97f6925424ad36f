/*
 * Gives the checked-bill detail activity typed access to ten views of its layout and holds a
 * CheckedBillDetailViewModel set under BR.model. No view takes a bound value, because
 * executeBindings only clears the dirty flags. Setting the model or calling invalidateAll
 * therefore just schedules an empty pass. With no observable fields (the 0 passed to super),
 * onFieldChange never marks anything.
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

public class ActivityBillCheckedDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvOrderTable;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvTsCode;
    @NonNull
    public final android.widget.TextView tvBsId;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.RadioGroup rgChecked;
    @NonNull
    public final android.widget.Button btnMore;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvPointName;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel mVm;

    public ActivityBillCheckedDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: slot 0 is the root, and slots 1 to 10 are the views below, each found through
        // its binding tag, which is cleared right after the view is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.tvOrderTable = (android.widget.TextView) bindings[1];
        this.tvOrderTable.setTag(null);
        this.tvTotal = (android.widget.TextView) bindings[2];
        this.tvTotal.setTag(null);
        this.tvTsCode = (android.widget.TextView) bindings[3];
        this.tvTsCode.setTag(null);
        this.tvBsId = (android.widget.TextView) bindings[4];
        this.tvBsId.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvDate.setTag(null);
        this.btnBack = (android.widget.Button) bindings[6];
        this.btnBack.setTag(null);
        this.rgChecked = (android.widget.RadioGroup) bindings[7];
        this.rgChecked.setTag(null);
        this.btnMore = (android.widget.Button) bindings[8];
        this.btnMore.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[9];
        this.tvRemark.setTag(null);
        this.tvPointName = (android.widget.TextView) bindings[10];
        this.tvPointName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes nothing on screen but brings the all-ones
        // starting flags down to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, kept apart from the 0x1 that setVm sets; executeBindings
            // tests neither bit and simply zeroes the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since mDirtyFlags starts
            // with every bit set and invalidateAll then sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted, and the cast throws ClassCastException if the object is not a
        // CheckedBillDetailViewModel. Any other id returns false so the caller can tell the
        // variable was ignored.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setVm((cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel vm) {
        // The model is stored for getVm. Setting it also notifies BR.model to observers of this
        // binding and requests a rebind, though no view reads it.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, as this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBillCheckedDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, throwing before the constructor maps any
        // view.
        if (!"layout/activity_bill_checked_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillCheckedDetailBinding(bindingComponent, view);
    }
}
