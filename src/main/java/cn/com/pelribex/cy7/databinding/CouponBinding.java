package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.activity.settle.pay.coupon.CouponViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

/**
 * Binds the coupon layout to a CouponViewModel and routes the two stepper clicks back to it. Field
 * bits 0x1..0x80 mark the eight observed fields, 0x100 a new view model and 0x200 a full rebind.
 */
public class CouponBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private CouponViewModel viewModel;
    /**
     * Starts at all bits set. invalidateAll in the constructor then narrows it to 0x200, so the
     * first pass runs every branch.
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
    @Nullable
    private final android.view.View.OnClickListener increaseClickListener;
    @Nullable
    private final android.view.View.OnClickListener decreaseClickListener;

    static {
        // There are no included layouts. Only the back and commit views need ids, since every
        // bound view is found by its tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 14);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_commit, 15);
    }

    public CouponBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 8 is the number of observed fields. It must match the local field ids 0..7 that
        // updateRegistration uses below.
        super(bindingComponent, root, 8);
        // 16 is the number of view slots. Slots 14 and 15 come from sViewsWithIds and keep their
        // tags, while every tagged view clears its tag after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivDecrease = (android.widget.ImageView) bindings[12];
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
        setRootTag(root);
        // listeners
        increaseClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        decreaseClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone passes every 0x3xx mask in executeBindings,
                // so all fields are reread and the click listeners are attached.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a field change not yet applied, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the generated BR id of the view model variable
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CouponViewModel viewModel) {
        // The bit 0x100 is set after the field is stored, so a rebind that reads the bit also sees
        // the new view model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 status, 1 price, 2 coupon
        // value, 3 expire date, 4 usage rule, 5 amount, 6 coupon name, 7 description. Any other id
        // is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onField1Changed((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onField2Changed((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onField3Changed((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onField4Changed((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onField5Changed((android.databinding.ObservableField<Integer>) object, fieldId);
            case 6 :
                return onField6Changed((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onField7Changed((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onField0Changed(android.databinding.ObservableField<String> viewModelStatus, int fieldId) {
        // fieldId 0 means the whole field changed, and only that marks the bit. Other property ids
        // return false and schedule no rebind.
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField1Changed(android.databinding.ObservableField<String> viewModelPrice, int fieldId) {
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
    private boolean onField2Changed(android.databinding.ObservableField<String> viewModelCouponValue, int fieldId) {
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
    private boolean onField3Changed(android.databinding.ObservableField<String> viewModelExpireDate, int fieldId) {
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
    private boolean onField4Changed(android.databinding.ObservableField<String> viewModelUsageRule, int fieldId) {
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
    private boolean onField5Changed(android.databinding.ObservableField<Integer> viewModelAmount, int fieldId) {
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
    private boolean onField6Changed(android.databinding.ObservableField<String> viewModelCouponName, int fieldId) {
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
    private boolean onField7Changed(android.databinding.ObservableField<String> viewModelDescription, int fieldId) {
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
        // Takes and clears the flags under the lock, so a change that arrives during binding sets
        // a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelCouponValueGet = null;
        java.lang.String viewModelExpireDateGet = null;
        java.lang.String viewModelUsageRuleGet = null;
        java.lang.String viewModelAmountText = null;
        int viewModelVisibility = 0;
        java.lang.String viewModelCouponNameGet = null;
        java.lang.String viewModelDescriptionGet = null;
        CouponViewModel viewModel = this.viewModel;

        // bits 0x1..0x80 follow the observed fields, 0x100 the view model, 0x200 a full rebind
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is the field's own bit plus 0x300. For example, 0x301 runs on a status
            // change (0x1), a new view model (0x100) or a full rebind (0x200).
            if ((dirtyFlags & 0x301L) != 0) {
                android.databinding.ObservableField<String> viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getPayMoneyText();
                }
                // Runs even when the field is null, so the listener moves to the new observable,
                // or is dropped, whenever the view model changes.
                updateRegistration(0, viewModelStatus);

                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                android.databinding.ObservableField<String> viewModelPrice = null;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getNeedPayText();
                }
                updateRegistration(1, viewModelPrice);

                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                android.databinding.ObservableField<String> viewModelCouponValue = null;
                if (viewModel != null) {
                    viewModelCouponValue = viewModel.getTicketValueText();
                }
                updateRegistration(2, viewModelCouponValue);

                if (viewModelCouponValue != null) {
                    viewModelCouponValueGet = viewModelCouponValue.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                android.databinding.ObservableField<String> viewModelExpireDate = null;
                if (viewModel != null) {
                    viewModelExpireDate = viewModel.getQuantityText();
                }
                updateRegistration(3, viewModelExpireDate);

                if (viewModelExpireDate != null) {
                    viewModelExpireDateGet = viewModelExpireDate.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                android.databinding.ObservableField<String> viewModelUsageRule = null;
                if (viewModel != null) {
                    viewModelUsageRule = viewModel.getCanUseText();
                }
                updateRegistration(4, viewModelUsageRule);

                if (viewModelUsageRule != null) {
                    viewModelUsageRuleGet = viewModelUsageRule.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                android.databinding.ObservableField<Integer> viewModelAmount = null;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getQty();
                }
                updateRegistration(5, viewModelAmount);

                java.lang.Integer viewModelAmountGet = null;
                if (viewModelAmount != null) {
                    viewModelAmountGet = viewModelAmount.get();
                }

                // The empty-string concatenation turns a null amount into the text "null", and 5
                // into "5".
                viewModelAmountText = ("") + (viewModelAmountGet);
            }
            // Visibility is a plain getter with no observed field. It only refreshes when the view
            // model is set or everything is rebound, and it stays 0 (VISIBLE) when there is no
            // view model.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewModelVisibility = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                android.databinding.ObservableField<String> viewModelCouponName = null;
                if (viewModel != null) {
                    viewModelCouponName = viewModel.getPayWayName();
                }
                updateRegistration(6, viewModelCouponName);

                if (viewModelCouponName != null) {
                    viewModelCouponNameGet = viewModelCouponName.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                android.databinding.ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getNoChangeText();
                }
                updateRegistration(7, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
        }

        // Listeners are attached only on a full rebind, because they never change after
        // construction.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setDebouncedClick(this.ivDecrease, decreaseClickListener);
            BindingAdapters.setDebouncedClick(this.ivIncrease, increaseClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponName, viewModelCouponNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponValue, viewModelCouponValueGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.clCoupon.setVisibility(viewModelVisibility);
            this.clDetail.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpireDate, viewModelExpireDateGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsageRule, viewModelUsageRuleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // One amount string feeds both tvAmount and tvTotal, so the two always show the same
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelAmountText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelPriceGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads viewModel once into a local, so a concurrent setViewModel(null) cannot cause a
        // null dereference between the check and the call. A click with no view model does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CouponViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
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
