/*
 * Binds a deposit registration form to a DepositRegisterViewModel. Three EditTexts stay in two-way
 * sync with the model's string fields, and a click on tvSerial goes to the model's submit handler.
 * The pairs are: etPeople shows and writes payMoney, etMoney shows and writes remark, and etRemark
 * shows and writes peopleQty. Each field has its own dirty bit (0x1 payMoney, 0x2 peopleQty, 0x4
 * remark), with 0x8 for a new model and 0x10 for a full refresh. executeBindings masks these bits
 * so that one field's change touches only its own EditText.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.deposit.DepositRegisterViewModel;

public class DepositRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.tv_code, 8);
        sViewsWithIds.put(R.id.tv_people, 9);
        sViewsWithIds.put(R.id.tv_people_num, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
        sViewsWithIds.put(R.id.tv_pay_way, 12);
        sViewsWithIds.put(R.id.rv_pay_way, 13);
        sViewsWithIds.put(R.id.tv_point, 14);
    }
    // views
    @NonNull
    public final android.widget.EditText etPeople;
    @NonNull
    public final android.widget.EditText etMoney;
    @NonNull
    public final android.widget.TextView ivBack;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.EditText etRemark;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPayWay;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvSerial;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvPayWay;
    @NonNull
    public final android.widget.TextView tvPeople;
    @NonNull
    public final android.widget.TextView tvPeopleNum;
    @NonNull
    public final android.widget.TextView tvPoint;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private DepositRegisterViewModel viewModel;
    // listeners
    private OnClickListenerImpl mViewModelSubmitClickAndroidViewViewOnClickListener;
    /**
     * Attached to etRemark; copies its text into the model's peopleQty field when both exist. That
     * field change sets bit 0x2 and pushes the same text back into etRemark on the next pass.
     */
    private android.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.peopleQty.get()
            //         is viewModel.peopleQty.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.peopleQty != null
            boolean viewModelPeopleQtyJavaLangObjectNull = false;
            // viewModel.peopleQty
            android.databinding.ObservableField<java.lang.String> viewModelPeopleQty = null;
            // viewModel
            cn.com.pelribex.cy7.activity.main.deposit.DepositRegisterViewModel viewModel = DepositRegisterBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPeopleQty = viewModel.getPeopleQty();

                viewModelPeopleQtyJavaLangObjectNull = (viewModelPeopleQty) != (null);
                if (viewModelPeopleQtyJavaLangObjectNull) {




                    viewModelPeopleQty.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Attached to etPeople; copies its text into payMoney, whose change sets bit 0x1 and flows
     * back into etPeople. With no model or a null field, the edit stays only in the view.
     */
    private android.databinding.InverseBindingListener etPeopleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.payMoney.get()
            //         is viewModel.payMoney.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPeople);
            // localize variables for thread safety
            // viewModel.payMoney != null
            boolean viewModelPayMoneyJavaLangObjectNull = false;
            // viewModel.payMoney
            android.databinding.ObservableField<java.lang.String> viewModelPayMoney = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.main.deposit.DepositRegisterViewModel viewModel = DepositRegisterBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPayMoney = viewModel.getPayMoney();

                viewModelPayMoneyJavaLangObjectNull = (viewModelPayMoney) != (null);
                if (viewModelPayMoneyJavaLangObjectNull) {




                    viewModelPayMoney.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Attached to etMoney; copies its text into remark, whose change sets bit 0x4.
     */
    private android.databinding.InverseBindingListener etMoneyandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etMoney);
            // localize variables for thread safety
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;
            // viewModel.remark
            android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.main.deposit.DepositRegisterViewModel viewModel = DepositRegisterBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelRemark = viewModel.getRemark();

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    viewModelRemark.set(callbackArg_0);
                }
            }
        }
    };

    public DepositRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields: local ids 0, 1 and 2 are payMoney, peopleQty and remark, matching
        // both updateRegistration and the switch in onFieldChange.
        super(bindingComponent, root, 3);
        // Fills fifteen slots. Indexes 1 to 4 are the bound views tvSerial, etRemark, etPeople and
        // etMoney, and 5 to 14 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etPeople = (android.widget.EditText) bindings[3];
        this.etPeople.setTag(null);
        this.etMoney = (android.widget.EditText) bindings[4];
        this.etMoney.setTag(null);
        this.ivBack = (android.widget.TextView) bindings[5];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.etRemark = (android.widget.EditText) bindings[2];
        this.etRemark.setTag(null);
        this.rvPayWay = (android.support.v7.widget.RecyclerView) bindings[13];
        this.tv = (android.widget.TextView) bindings[7];
        this.tvCode = (android.widget.TextView) bindings[8];
        this.tvSerial = (android.widget.TextView) bindings[1];
        this.tvSerial.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[11];
        this.tvPayWay = (android.widget.TextView) bindings[12];
        this.tvPeople = (android.widget.TextView) bindings[9];
        this.tvPeopleNum = (android.widget.TextView) bindings[10];
        this.tvPoint = (android.widget.TextView) bindings[14];
        this.tvTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It falls inside every mask in executeBindings and
                // is the only bit that attaches the three text watchers.
                mDirtyFlags = 0x10L;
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
            setViewModel((DepositRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DepositRegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside every mask except 0x10 alone. A new model therefore gets its
            // submit listener repointed and all three fields reread and re-registered, while the
            // watchers already attached stay in place.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a local id to the handler that sets that field's bit. An id outside 0 to
        // 2 returns false and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPeopleQty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemark((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayMoney(android.databinding.ObservableField<java.lang.String> ViewModelPayMoney, int fieldId) {
        // Only BR._all marks payMoney dirty; the true return lets the base class schedule the
        // rebind.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(android.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        // Bit 0x4 falls only inside mask 0x1c among the field masks, so only etMoney is refreshed.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeopleQty(android.databinding.ObservableField<java.lang.String> ViewModelPeopleQty, int fieldId) {
        // Bit 0x2 falls only inside mask 0x1a among the field masks, so only etRemark is
        // refreshed.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public DepositRegisterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a change that arrives mid-pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPayMoneyGet = null;
        java.lang.String viewModelRemarkGet = null;
        cn.com.pelribex.cy7.activity.main.deposit.DepositRegisterViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelSubmitClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayMoney = null;
        android.databinding.ObservableField<java.lang.String> viewModelPeopleQty = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        java.lang.String viewModelPeopleQtyGet = null;

        // 0x1f covers all five bits, so any pending change enters; the inner masks then pick the
        // work.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: setViewModel leaves 0x8. 0x8 & 0x18 is nonzero, so the submit listener
                // is repointed, and 0x8 also hits 0x19, 0x1a and 0x1c, so each field is reread.
                if ((dirtyFlags & 0x18L) != 0) {

                        // With no model the listener local stays null and tvSerial gets a null
                        // listener. Otherwise the cached listener is reused through setValue.
                        if (viewModel != null) {
                            // read viewModel::submit
                            viewModelSubmitClickAndroidViewViewOnClickListener = (((mViewModelSubmitClickAndroidViewViewOnClickListener == null) ? (mViewModelSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSubmitClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
            // Entered for a payMoney change, a new model or a full refresh. A peopleQty or remark
            // change alone skips it and leaves payMoney's registration as it was.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payMoney
                    viewModelPayMoney = viewModel.getPayMoney();
                }
                // Registers local id 0 on the current payMoney field, or clears the observation
                // when there is no model.
                updateRegistration(0, viewModelPayMoney);


                if (viewModelPayMoney != null) {
                    // read viewModel.payMoney.get()
                    viewModelPayMoneyGet = viewModelPayMoney.get();
                }
            }
            // Same pattern for peopleQty, under local id 1 and mask 0x1a.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.peopleQty
                    viewModelPeopleQty = viewModel.getPeopleQty();
                }
                updateRegistration(1, viewModelPeopleQty);


                if (viewModelPeopleQty != null) {
                    // read viewModel.peopleQty.get()
                    viewModelPeopleQtyGet = viewModelPeopleQty.get();
                }
            }
            // Same for remark, under local id 2 and mask 0x1c. A remark edit sets 0x4: 0x4 & 0x1c
            // is 0x4, while 0x4 & 0x19 and 0x4 & 0x1a are both 0, so only remark is reread.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
                updateRegistration(2, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // payMoney text goes into etPeople, the view whose watcher writes back to payMoney.
            TextViewBindingAdapter.setText(this.etPeople, viewModelPayMoneyGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh, so each EditText carries one inverse listener for
            // the life of the binding, across model swaps.
            TextViewBindingAdapter.setTextWatcher(this.etPeople, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPeopleandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMoney, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etMoneyandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // remark text goes into etMoney, the view whose watcher writes remark.
            TextViewBindingAdapter.setText(this.etMoney, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // peopleQty text goes into etRemark, the view whose watcher writes peopleQty.
            TextViewBindingAdapter.setText(this.etRemark, viewModelPeopleQtyGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // tvSerial, a TextView, carries the submit click; it is rewired only when bit 0x8 or
            // 0x10 is set.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvSerial, viewModelSubmitClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DepositRegisterViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is the model from the last setValue, and executeBindings calls setValue only
            // with a non-null model.
            this.value.onSubmitClick(arg0); 
        }

        public OnClickListenerImpl setValue(DepositRegisterViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the view with no listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payMoney
        flag 1 (0x2L): viewModel.peopleQty
        flag 2 (0x4L): viewModel.remark
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
