/*
 * Binds the minimum-charge dialog layout to a MinChargeViewMode by copying its status, value and
 * fee strings into three text views. It rebinds when one of those three observables reports a
 * change. The static inflate and bind factories create the binding. The constructor picks the six
 * views out of the tagged layout and schedules a first bind. setViewModel, setVariable,
 * invalidateAll and onFieldChange each set a bit in mDirtyFlags before asking for a rebind. The
 * rebind runs executeBindings, which reads the view model, registers its observables and writes
 * the texts.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class DialogMinChargeBinding extends ViewDataBinding {

    /**
     * Both are null, so the layout includes no other binding layouts, and every view captured
     * below is found by its binding tag rather than by a separate id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.Button btnRestore;
    @NonNull
    public final android.widget.Button btnModify;
    /** The rule (status), the minimum charge and what it adds (or 免除). */
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvFee;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.mincharge.MinChargeViewMode mViewModel;

    public DialogMinChargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding can watch; executeBindings
        // registers the status, value and fee observables in slots 0, 1 and 2.
        super(bindingComponent, root, 3);
        // mapBindings returns 7 entries. Index 0 is not read here, and indexes 1 to 6 are the six
        // views assigned below in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.ImageView) bindings[1];
        this.btnClose.setTag(null);
        this.btnRestore = (android.widget.Button) bindings[2];
        this.btnRestore.setTag(null);
        this.btnModify = (android.widget.Button) bindings[3];
        this.btnModify.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[5];
        this.tvValue.setTag(null);
        this.tvFee = (android.widget.TextView) bindings[6];
        this.tvFee.setTag(null);
        setRootTag(root);
        // Field initializers run before this line, so mDirtyFlags starts at all ones.
        // invalidateAll then narrows it to 0x2 and requests the first pass.
        invalidateAll();
    }

    /**
     * Marks a full rebind with bit 0x2, replacing any other pending bits rather than adding to
     * them, and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setViewModel, field change or invalidateAll until the next executeBindings
     * resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted; any other id returns false. A non-null value that is not a
     * MinChargeViewMode throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.settle.mincharge.MinChargeViewMode) variable);
            return true;
        }
        return false;
    }

    /**
     * Null is allowed and empties the three texts on the next pass. The setter sets bit 0x1,
     * notifies BR.model listeners and schedules a rebind.
     */
    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.settle.mincharge.MinChargeViewMode viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.mincharge.MinChargeViewMode getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is not checked, so a change in any of the three slots sets the same bit 0x4.
     * Returning true lets the base class schedule the rebind. A notification for a property id
     * other than BR._all returns false and is dropped.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the view model is read, so a change that arrives while the
            // texts are written sets a new bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        cn.com.pelribex.cy7.activity.settle.mincharge.MinChargeViewMode viewModel = mViewModel;
        String status = null, value = null, fee = null;
        // With no view model the three strings stay null and each text view is set to null, which
        // leaves it empty.
        if (viewModel != null) {
            updateRegistration(0, viewModel.getMinChargeStatus());
            updateRegistration(1, viewModel.getMinChargeValue());
            updateRegistration(2, viewModel.getMinChargeFee());
            status = viewModel.getMinChargeStatus().get();
            value = viewModel.getMinChargeValue().get();
            fee = viewModel.getMinChargeFee().get();
        }
        TextViewBindingAdapter.setText(this.tvStatus, status);
        TextViewBindingAdapter.setText(this.tvValue, value);
        TextViewBindingAdapter.setText(this.tvFee, fee);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogMinChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then binds with the default component;
        // the caller decides where the root view goes.
        return bind(inflater.inflate(R.layout.dialog_min_charge, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMinChargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not inflated from dialog_min_charge, or one with no tag, throws RuntimeException
        // quoting the tag that was found (null when untagged).
        if (!"layout/dialog_min_charge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMinChargeBinding(bindingComponent, view);
    }
}
