/*
 * Two-way data binding between the cheque payment screen and ChequeViewModel. Five
 * ObservableField<String> values from the view model are watched in registration slots 0 to 4:
 * amount text, input pay, auth code, pay-way name and remark. Each slot sets one bit of
 * dirtyFlags, setting the view model sets bit 32, and a full invalidation sets bit 64.
 * executeBindings reads and clears the flags under the lock, then pushes only the affected values
 * to the views. Three text-change listeners copy the user's edits in the three EditTexts back into
 * remark, inputPay and authCode.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.cheque.ChequeViewModel;

public class ChequeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Pending-work bits: 1 amount, 2 inputPay, 4 authCode, 8 payWayName, 16 remark, 32 view model
     * replaced, 64 everything including the text watchers. Writers and executeBindings all
     * synchronize on this.
     */
    private long dirtyFlags;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView commitText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final EditText thirdEditText;
    @NonNull
    public final RecyclerView chequeTypeList;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final TextView secondLabel;
    @Nullable
    private ChequeViewModel viewModel;

    /**
     * Bit 32 is part of every value mask (97, 98, 100, 104, 112), so a new view model makes
     * executeBindings re-read and re-register all five fields.
     */
    public void setViewModel(@Nullable ChequeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_back, 6);
        viewIdMap.put(R.id.tv_commit, 7);
        viewIdMap.put(R.id.textView22, 8);
        viewIdMap.put(R.id.rv_cheque_type, 9);
    }

    /**
     * Copies the first EditText's text into remark on every edit. A null view model or a null
     * field drops the edit without error.
     */
    private InverseBindingListener firstEditListener = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ChequeActivityBinding.this.firstEditText);
            ChequeViewModel viewModel = ChequeActivityBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> remark = viewModel.getRemark();
                if ((remark == null ? 0 : 1) != 0) {
                    remark.set(textString);
                }
            }
        }
    };
    /**
     * Same as the first listener, but writes the second EditText's text into inputPay.
     */
    private InverseBindingListener secondEditListener = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ChequeActivityBinding.this.secondEditText);
            ChequeViewModel viewModel = ChequeActivityBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> inputPay = viewModel.getInputPay();
                if ((inputPay == null ? 0 : 1) != 0) {
                    inputPay.set(textString);
                }
            }
        }
    };
    /**
     * Same as the first listener, but writes the third EditText's text into authCode.
     */
    private InverseBindingListener thirdEditListener = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ChequeActivityBinding.this.thirdEditText);
            ChequeViewModel viewModel = ChequeActivityBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> authCode = viewModel.getAuthCode();
                if ((authCode == null ? 0 : 1) != 0) {
                    authCode.set(textString);
                }
            }
        }
    };

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The 5 passed to super is the number of observable fields, and mapBindings fills 10 slots
     * from the layout. setTag(null) clears the binding tags on views with expressions. dirtyFlags
     * starts at -1, but invalidateAll replaces it with 64 before the first bind.
     */
    public ChequeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.firstEditText = (EditText) bindings[4];
        this.firstEditText.setTag(null);
        this.secondEditText = (EditText) bindings[3];
        this.secondEditText.setTag(null);
        this.thirdEditText = (EditText) bindings[5];
        this.thirdEditText.setTag(null);
        this.backButton = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel = (TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[2];
        this.secondLabel.setTag(null);
        this.chequeTypeList = (RecyclerView) bindings[9];
        this.hintText = (TextView) bindings[8];
        this.commitText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only bit 64 is enough, because every mask tested in executeBindings includes it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only BR.model is accepted; any other id returns false, so the caller knows the variable does
     * not belong to this layout. A value that is not a ChequeViewModel fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ChequeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings: 0 amount, 1 inputPay, 2
     * authCode, 3 payWayName, 4 remark. Returning true makes the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstFieldChange((ObservableField) object, fieldId);
            case 1:
                return onSecondFieldChange((ObservableField) object, fieldId);
            case 2:
                return onThirdFieldChange((ObservableField) object, fieldId);
            case 3:
                return onFourthFieldChange((ObservableField) object, fieldId);
            case 4:
                return onFifthFieldChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all, a change of the whole field value, marks the slot dirty; any other property id
     * returns false. The next four methods follow the same pattern with bits 2, 4, 8 and 16.
     */
    private boolean onFirstFieldChange(ObservableField<String> fieldObj, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onSecondFieldChange(ObservableField<String> fieldObj, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onThirdFieldChange(ObservableField<String> fieldObj, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onFourthFieldChange(ObservableField<String> fieldObj, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onFifthFieldChange(ObservableField<String> fieldObj, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * The snapshot and reset happen under the lock, so a change arriving during the bind sets
     * fresh bits for the next pass instead of being lost. Each mask is the field's own bit plus 32
     * and 64; for example 98 = 2 + 32 + 64 is inputPay, and 127 covers all seven bits.
     * updateRegistration re-subscribes the slot to the current field, so fields of a replaced view
     * model stop notifying.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String amountText;
        String inputPayText;
        String authCodeText;
        String payWayNameText;
        String remarkText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChequeViewModel viewModel = this.viewModel;
        // When a value's bits are clear, its variable stays null, but the matching setText below
        // is skipped too, so those nulls never reach the views.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                ObservableField<String> amountField = viewModel != null ? viewModel.getAmountText() : null;
                updateRegistration(0, amountField);
                amountText = amountField != null ? amountField.get() : null;
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableField<String> inputPay = viewModel != null ? viewModel.getInputPay() : null;
                updateRegistration(1, inputPay);
                inputPayText = inputPay != null ? inputPay.get() : null;
            } else {
                inputPayText = null;
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableField<String> authCode = viewModel != null ? viewModel.getAuthCode() : null;
                updateRegistration(2, authCode);
                authCodeText = authCode != null ? authCode.get() : null;
            } else {
                authCodeText = null;
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableField<String> payWayName = viewModel != null ? viewModel.getPayWayName() : null;
                updateRegistration(3, payWayName);
                payWayNameText = payWayName != null ? payWayName.get() : null;
            } else {
                payWayNameText = null;
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableField<String> remark = viewModel != null ? viewModel.getRemark() : null;
                updateRegistration(4, remark);
                remarkText = remark != null ? remark.get() : null;
            } else {
                remarkText = null;
            }
        } else {
            amountText = null;
            payWayNameText = null;
            remarkText = null;
            inputPayText = null;
            authCodeText = null;
        }
        // remark goes to the first EditText. inputPay goes to the second, authCode to the third,
        // payWayName to firstLabel and amount to secondLabel.
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, remarkText);
        }
        // Text watchers are attached only on a full invalidation (bit 64), which is the one set by
        // the constructor. Swapping the view model does not reattach them.
        if ((dirtyFlags & 64) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.firstEditListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.secondEditListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.thirdEditListener);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, inputPayText);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.thirdEditText, authCodeText);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, payWayNameText);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, amountText);
        }
    }
    @Nullable
    public ChequeViewModel getViewModel() {
        return viewModel;
    }

}
