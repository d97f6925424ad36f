/*
 * Keeps the coupon screen's views in step with a CouponViewModel. Eight observable fields of the
 * view model feed the text views, and the two stepper images call back into it on click. Changes
 * are recorded as bits in dirtyFlags by setViewModel, invalidateAll and the per-field change
 * handlers, each under the object lock. Each pass of executeBindings takes and clears all bits at
 * once, then rewrites only the views whose bits are set. Each pass also re-registers observation
 * on whatever field objects the current view model returns, so swapping view models moves
 * observation to the new fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.activity.settle.pay.coupon.CouponViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

/**
 * Implements the click Listener callback so that both stepper listeners can route to
 * _internalCallbackOnClick, each with its own source id.
 */
public class CouponBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views found by id rather than by
     * binding tag; here that is slots 14 and 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private CouponViewModel viewModel;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x200 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivDecrease;
    @NonNull
    public final android.widget.ImageView ivIncrease;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.support.constraint.ConstraintLayout clCoupon;
    @NonNull
    private final android.support.constraint.ConstraintLayout clDetail;
    @NonNull
    private final android.widget.TextView tvAmount;
    @NonNull
    private final android.widget.TextView tvCouponName;
    @NonNull
    private final android.widget.TextView tvCouponValue;
    @NonNull
    private final android.widget.TextView tvDescription;
    @NonNull
    private final android.widget.TextView tvExpireDate;
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.TextView tvUsageRule;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTotal;
    /**
     * Both listeners are created once in the constructor and never replaced, which is why
     * executeBindings attaches them only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener increaseClickListener;
    @Nullable
    private final android.view.View.OnClickListener decreaseClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 14);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_commit, 15);
    }

    public CouponBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the number of local observable slots, matching ids 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // 16 slots: slots 14 and 15 are filled through sViewsWithIds, and the rest by the binding
        // tags in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivDecrease = (android.widget.ImageView) bindings[12];
        // Views found by binding tag have that tag cleared after lookup; ivBack and tvCommit,
        // found by id, get no setTag call.
        this.ivDecrease.setTag(null);
        this.ivIncrease = (android.widget.ImageView) bindings[13];
        this.ivIncrease.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[14];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCouponName = (android.widget.TextView) bindings[1];
        this.tvCouponName.setTag(null);
        this.tvCouponValue = (android.widget.TextView) bindings[2];
        this.tvCouponValue.setTag(null);
        this.clCoupon = (android.support.constraint.ConstraintLayout) bindings[3];
        this.clCoupon.setTag(null);
        this.tvExpireDate = (android.widget.TextView) bindings[4];
        this.tvExpireDate.setTag(null);
        this.tvUsageRule = (android.widget.TextView) bindings[5];
        this.tvUsageRule.setTag(null);
        this.clDetail = (android.support.constraint.ConstraintLayout) bindings[6];
        this.clDetail.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[7];
        this.tvStatus.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[8];
        this.tvAmount.setTag(null);
        this.tvDescription = (android.widget.TextView) bindings[9];
        this.tvDescription.setTag(null);
        this.tvCommit = (android.widget.TextView) bindings[15];
        this.tvPrice = (android.widget.TextView) bindings[10];
        this.tvPrice.setTag(null);
        this.tvTotal = (android.widget.TextView) bindings[11];
        this.tvTotal.setTag(null);
        // Tags the root view with this binding so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        increaseClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        decreaseClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and both listeners are assigned, so the scheduled
        // first pass sees all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone matches every mask in executeBindings
                // because each mask contains it; for example 0x200 & 0x301 is nonzero, so every
                // view is rewritten.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by a field change not yet executed;
            // executeBindings resets the value to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A value of another type makes this cast throw ClassCastException; null passes the
            // cast and clears the view model.
            setViewModel((CouponViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CouponViewModel viewModel) {
        // The field is written before the bit is set, so a pass triggered by this call reads the
        // new view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 alone re-runs every field block because each mask contains it, so all eight
            // fields are re-read and re-registered from the new view model.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 payMoneyText, 1 needPayText,
        // 2 ticketValueText, 3 quantityText, 4 canUseText, 5 qty, 6 payWayName, 7 noChangeText. Any other id
        // is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayMoneyText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNeedPayText((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTicketValueText((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelQuantityText((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCanUseText((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelQty((android.databinding.ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelPayWayName((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelNoChangeText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayMoneyText(android.databinding.ObservableField<String> viewModelPayMoneyText, int fieldId) {
        // BR._all means the whole field changed, and only that marks the bit. Other property ids
        // return false and schedule no rebind.
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        // Bit 0x1 is tested by mask 0x301, which re-reads payMoneyText into
                        // tvStatus on the next pass.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which executeBindings tests with mask 0x302 to re-read needPayText into
     * tvPrice.
     */
    private boolean onChangeViewModelNeedPayText(android.databinding.ObservableField<String> viewModelNeedPayText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4, tested by mask 0x304 to re-read ticketValueText into tvCouponValue.
     */
    private boolean onChangeViewModelTicketValueText(android.databinding.ObservableField<String> viewModelTicketValueText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x8, tested by mask 0x308 to re-read quantityText into tvExpireDate.
     */
    private boolean onChangeViewModelQuantityText(android.databinding.ObservableField<String> viewModelQuantityText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x10, tested by mask 0x310 to re-read canUseText into tvUsageRule.
     */
    private boolean onChangeViewModelCanUseText(android.databinding.ObservableField<String> viewModelCanUseText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x20, tested by mask 0x320 to re-read qty into both tvAmount and tvTotal.
     */
    private boolean onChangeViewModelQty(android.databinding.ObservableField<Integer> viewModelQty, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x40, tested by mask 0x340 to re-read payWayName into tvCouponName.
     */
    private boolean onChangeViewModelPayWayName(android.databinding.ObservableField<String> viewModelPayWayName, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x80, tested by mask 0x380 to re-read noChangeText into tvDescription.
     */
    private boolean onChangeViewModelNoChangeText(android.databinding.ObservableField<String> viewModelNoChangeText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public CouponViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a field change arriving during
        // this pass sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals stay null, or 0, when their block is skipped. That is harmless because each
        // view setter below tests the same mask as the block that computed its value.
        java.lang.String viewModelPayMoneyTextGet = null;
        java.lang.String viewModelNeedPayTextGet = null;
        java.lang.String viewModelTicketValueTextGet = null;
        java.lang.String viewModelQuantityTextGet = null;
        java.lang.String viewModelCanUseTextGet = null;
        java.lang.String viewModelQtyText = null;
        int viewModelVisibility = 0;
        java.lang.String viewModelPayWayNameGet = null;
        java.lang.String viewModelNoChangeTextGet = null;
        // Read once so the whole pass works on one view model, even if setViewModel runs
        // meanwhile.
        CouponViewModel viewModel = this.viewModel;

        // bits 0x1..0x80 follow the observed fields, 0x100 the view model, 0x200 a full rebind
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is the field's own bit plus 0x300. For example, 0x301 runs on a payMoneyText
            // change (0x1), a new view model (0x100) or a full rebind (0x200).
            if ((dirtyFlags & 0x301L) != 0) {
                android.databinding.ObservableField<String> viewModelPayMoneyText = null;
                if (viewModel != null) {
                    viewModelPayMoneyText = viewModel.getPayMoneyText();
                }
                // Moves slot 0's listener onto the current field object. With a null view model
                // the field is null and the slot ends up unregistered, so the old field no longer
                // triggers passes.
                updateRegistration(0, viewModelPayMoneyText);

                // A null field leaves the text null, and tvStatus receives that null below.
                if (viewModelPayMoneyText != null) {
                    viewModelPayMoneyTextGet = viewModelPayMoneyText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                android.databinding.ObservableField<String> viewModelNeedPayText = null;
                if (viewModel != null) {
                    viewModelNeedPayText = viewModel.getNeedPayText();
                }
                updateRegistration(1, viewModelNeedPayText);

                if (viewModelNeedPayText != null) {
                    viewModelNeedPayTextGet = viewModelNeedPayText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                android.databinding.ObservableField<String> viewModelTicketValueText = null;
                if (viewModel != null) {
                    viewModelTicketValueText = viewModel.getTicketValueText();
                }
                updateRegistration(2, viewModelTicketValueText);

                if (viewModelTicketValueText != null) {
                    viewModelTicketValueTextGet = viewModelTicketValueText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                android.databinding.ObservableField<String> viewModelQuantityText = null;
                if (viewModel != null) {
                    viewModelQuantityText = viewModel.getQuantityText();
                }
                updateRegistration(3, viewModelQuantityText);

                if (viewModelQuantityText != null) {
                    viewModelQuantityTextGet = viewModelQuantityText.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                android.databinding.ObservableField<String> viewModelCanUseText = null;
                if (viewModel != null) {
                    viewModelCanUseText = viewModel.getCanUseText();
                }
                updateRegistration(4, viewModelCanUseText);

                if (viewModelCanUseText != null) {
                    viewModelCanUseTextGet = viewModelCanUseText.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                android.databinding.ObservableField<Integer> viewModelQty = null;
                if (viewModel != null) {
                    viewModelQty = viewModel.getQty();
                }
                updateRegistration(5, viewModelQty);

                java.lang.Integer viewModelQtyGet = null;
                if (viewModelQty != null) {
                    viewModelQtyGet = viewModelQty.get();
                }

                // The empty-string concatenation turns a null qty into the text "null", and 5
                // into "5".
                viewModelQtyText = ("") + (viewModelQtyGet);
            }
            // The visibility reads no observable field, so only a new view model or a full rebind
            // recomputes it.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewModelVisibility = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                android.databinding.ObservableField<String> viewModelPayWayName = null;
                if (viewModel != null) {
                    viewModelPayWayName = viewModel.getPayWayName();
                }
                updateRegistration(6, viewModelPayWayName);

                if (viewModelPayWayName != null) {
                    viewModelPayWayNameGet = viewModelPayWayName.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                android.databinding.ObservableField<String> viewModelNoChangeText = null;
                if (viewModel != null) {
                    viewModelNoChangeText = viewModel.getNoChangeText();
                }
                updateRegistration(7, viewModelNoChangeText);

                if (viewModelNoChangeText != null) {
                    viewModelNoChangeTextGet = viewModelNoChangeText.get();
                }
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // Only a full rebind attaches the click handlers. A new view model needs no reattach
            // because the callback reads this.viewModel at click time.
            BindingAdapters.setDebouncedClick(this.ivDecrease, decreaseClickListener);
            BindingAdapters.setDebouncedClick(this.ivIncrease, increaseClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponName, viewModelPayWayNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponValue, viewModelTicketValueTextGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Both containers take the one visibility computed above.
            this.clCoupon.setVisibility(viewModelVisibility);
            this.clDetail.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpireDate, viewModelQuantityTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsageRule, viewModelCanUseTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelPayMoneyTextGet);
        }
        // On a qty change alone (0x20), only these two views are rewritten; the other text views
        // keep their text.
        if ((dirtyFlags & 0x320L) != 0) {
            // One qty string feeds both tvAmount and tvTotal, so the two always show the same
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelQtyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelQtyText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelNoChangeTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelNeedPayTextGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id each listener was given in the constructor; an id with no case does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CouponViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is dropped without effect.
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseQuantity();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CouponViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decreaseQuantity();
                }
                break;
            }
        }
    }
}
