/*
 * Binds a self-help screen layout rooted in a ConstraintLayout and keeps tvHint showing the view
 * model's amount text. Setting the view model marks bit 0x2 and invalidateAll marks 0x4. A change
 * of the observed amount field marks 0x1 through onFieldChange and onSelfHelpFieldChanged.
 * executeBindings then reads getAmountText(), re-registers it as observed field 0 and pushes its
 * value into tvHint. All three bits fall under the mask 0x7, so any of them triggers the same read
 * and set.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpViewModel;
import cn.com.pelribex.cy7.views.MyRadioGroup;

@SuppressWarnings("unchecked")
public class OpenPointSelfHelpBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1, the root and tvHint, are not in this table, and the constructor clears
        // their tags. The remaining views are mapped by id into slots 2 to 8.
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rg_group, 4);
        sViewsWithIds.put(R.id.rb_checked_leave_question, 5);
        sViewsWithIds.put(R.id.rl_single_point, 6);
        sViewsWithIds.put(R.id.rb_single_point, 7);
        sViewsWithIds.put(R.id.fl_checked, 8);
    }
    // views
    @NonNull
    public final FrameLayout flChecked;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final RadioButton rbLeaveQuestion;
    @NonNull
    public final RadioButton rbSinglePoint;
    @NonNull
    public final MyRadioGroup rgGroup;
    @NonNull
    public final LinearLayout llSinglePoint;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvHint;
    // variables
    @Nullable
    private OpenPointSelfHelpViewModel mOpenPointSelfHelpViewModel;

    // runtime flag
    private long mDirtyFlags = -1L;

    public OpenPointSelfHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super reserves one local observer slot, the one that
        // updateRegistration(0, ...) fills in executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flChecked = (FrameLayout) bindings[8];
        this.ivBack = (ImageView) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbLeaveQuestion = (RadioButton) bindings[5];
        this.rbSinglePoint = (RadioButton) bindings[7];
        this.rgGroup = (MyRadioGroup) bindings[4];
        this.llSinglePoint = (LinearLayout) bindings[6];
        this.rlTop = (RelativeLayout) bindings[2];
        this.tvHint = (TextView) bindings[1];
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with only 0x4. That bit still falls within the 0x7 mask,
                // so the first pass sets tvHint.
                mDirtyFlags = 0x4L;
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
        // Id BR.model is the only variable accepted; any other id returns false so the caller knows it
        // was not set.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setOpenPointSelfHelpViewModel((OpenPointSelfHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOpenPointSelfHelpViewModel(@Nullable OpenPointSelfHelpViewModel openPointSelfHelpViewModel) {
        this.mOpenPointSelfHelpViewModel = openPointSelfHelpViewModel;
        synchronized(this) {
            // Example: if no other bits are set, setting a view model leaves the flags at 0x2.
            // Since 0x2 & 0x7 is nonzero, the next executeBindings reads the new model's amount
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the amount field registered in executeBindings. The cast matches
                // because updateRegistration(0, ...) is given only the result of getAmountText().
                return onSelfHelpFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the "all properties changed" id BR._all marks the binding dirty; other property ids are
     * ignored.
     */
    private boolean onSelfHelpFieldChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            // 0: every property of the field changed
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        // Bit 0x1 takes effect through the 0x7 mask. Returning true tells the base
                        // class that a rebind is due.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public OpenPointSelfHelpViewModel getOpenPointSelfHelpViewModel() {
        return mOpenPointSelfHelpViewModel;
    }

    @Override
    protected void executeBindings() {
        java.lang.String selfHelpAmountTextGet = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass works on one view model even if the
        // setter runs meanwhile.
        OpenPointSelfHelpViewModel openPointSelfHelpViewModel = mOpenPointSelfHelpViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> amountText = null;
                if (openPointSelfHelpViewModel != null) {
                    // read openPointSelfHelpViewModel.amountText
                    amountText = openPointSelfHelpViewModel.getAmountText();
                }
                // This call is made even when amountText is null, which drops any earlier observed
                // field. A replaced or removed view model therefore stops triggering rebinds.
                updateRegistration(0, amountText);
                if (amountText != null) {
                    selfHelpAmountTextGet = amountText.get();
                }
        }
        // With no view model or no amount field, selfHelpAmountTextGet stays null and tvHint is
        // given null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, selfHelpAmountTextGet);
        }
    }
}
