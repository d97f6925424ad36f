/*
 * Connects the member payment layout to a PayYaZuoVipViewModel in both directions. Values flow
 * from the view model's balanceText field and its value LiveData into tvFieldValue and tvPayInput,
 * and edits to those two views flow back through the inverse listeners. executeBindings takes and
 * clears the dirty bits under the lock, re-registers observation on the current field and
 * LiveData, and rewrites only the views whose bits are set. A text watcher from the view model is
 * attached to etAmount on each view model change, and boundInputWatcher carries the previous one.
 * The static inflate and bind methods build the binding after checking the root's layout tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.activity.verifyvip.yazuo.PayYaZuoVipViewModel;

/**
 * Binds the member payment layout to PayYaZuoVipViewModel with two-way text. Bit 0x1 marks the
 * balanceText field, 0x2 the value LiveData, 0x4 a new view model and 0x8 a full rebind.
 */
public class PayYaZuoVipBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private PayYaZuoVipViewModel viewModel;
    /**
     * Holds what the last swapTextWatcher call returned so the next pass can pass it back in; it
     * is null until the first pass that has a 0xc bit set.
     */
    @Nullable
    private android.text.TextWatcher boundInputWatcher;
    private long dirtyFlags = -1L;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.support.constraint.ConstraintLayout clContent;
    @NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.EditText etAmount;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvPayInput;
    @NonNull
    public final android.widget.RelativeLayout rlPay;
    @NonNull
    public final android.widget.RelativeLayout rlPendingPayment;
    @NonNull
    public final android.widget.TextView tvFieldValue;
    @NonNull
    public final android.widget.TextView tvPayTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUnit;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.cl, 4);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 5);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_title, 6);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rl_pending_payment, 7);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rl_pay, 8);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_pay_title, 9);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_unit, 10);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.btn_ok, 11);
    }

    public PayYaZuoVipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 2 local observable slots: slot 0 for the balanceText field and slot 1 for the value
        // LiveData.
        super(bindingComponent, root, 2);
        // 12 slots: 0 to 3 come from views with binding tags and are the only ones whose tags are
        // cleared; 4 to 11 are looked up by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[11];
        this.clContent = (android.support.constraint.ConstraintLayout) bindings[4];
        this.etAmount = (android.widget.EditText) bindings[3];
        this.etAmount.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[5];
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvPayInput = (android.widget.TextView) bindings[1];
        this.tvPayInput.setTag(null);
        this.rlPay = (android.widget.RelativeLayout) bindings[8];
        this.rlPendingPayment = (android.widget.RelativeLayout) bindings[7];
        this.tvFieldValue = (android.widget.TextView) bindings[2];
        this.tvFieldValue.setTag(null);
        this.tvPayTitle = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.tvUnit = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // The listener fields declared at the bottom are already set at this point, because
        // instance initializers run before the constructor body, so the first pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings. The first pass therefore reads both
                // sources, attaches the watchers and inverse listeners, and writes both texts.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Throws ClassCastException on a value of another type; null clears the view model.
            setViewModel((PayYaZuoVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayYaZuoVipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 re-runs the 0xd, 0xe and 0xc blocks. Both sources are re-read and re-registered
            // and the etAmount watcher is swapped, while the inverse listeners stay as first
            // attached.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }
    @Nullable
    public PayYaZuoVipViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalanceText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                // Slot 1 holds a LiveData rather than an observable field; executeBindings
                // registers it through updateLiveDataRegistration.
                return onChangeViewModelValueLive((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalanceText(android.databinding.ObservableField<String> viewModelBalanceText, int fieldId) {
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
    /**
     * Bit 0x2 makes the next pass re-read valueLive into tvPayInput and leaves tvFieldValue alone.
     */
    private boolean onChangeViewModelValueLive(android.arch.lifecycle.MutableLiveData<String> viewModelValueLive, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears all bits together under the lock, so a change during the pass schedules
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelBalanceText = null;
        java.lang.String viewModelValueLiveGet = null;
        java.lang.String viewModelBalanceTextGet = null;
        android.text.TextWatcher viewModelInputWatcher = null;
        android.arch.lifecycle.MutableLiveData<String> viewModelValueLive = null;
        PayYaZuoVipViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the balanceText bit 0x1 plus 0xc (new view model or full rebind). 0xe does
            // the same for the LiveData bit 0x2.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getBalanceText()
                viewModelBalanceText = null;
                if (viewModel != null) {
                    viewModelBalanceText = viewModel.getBalanceText();
                }
                updateRegistration(0, viewModelBalanceText);


                if (viewModelBalanceText != null) {
                    // read viewModel.getBalanceText().get()
                    viewModelBalanceTextGet = viewModelBalanceText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.getValueLive()
                viewModelValueLive = null;
                if (viewModel != null) {
                    viewModelValueLive = viewModel.getValueLive();
                }
                // The LiveData counterpart of updateRegistration; a null LiveData leaves slot 1
                // unregistered.
                updateLiveDataRegistration(1, viewModelValueLive);


                if (viewModelValueLive != null) {
                    // read viewModel.getValueLive().getValue()
                    viewModelValueLiveGet = viewModelValueLive.getValue();
                }
            }
            // The watcher is re-read only on a new view model or a full rebind, not on balanceText
            // or value changes.
            if ((dirtyFlags & 0xcL) != 0) {


                    // read ViewModelInputWatcher
                    viewModelInputWatcher = null;
                    if (viewModel != null) {
                        viewModelInputWatcher = viewModel.getInputWatcher();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on every view model change or full rebind. The watcher from the previous pass is
            // removed before the current one is attached to etAmount.
            boundInputWatcher = cn.com.pelribex.cy7.utils.BindingAdapters.swapTextWatcher(this.etAmount, boundInputWatcher, viewModelInputWatcher);
        }
        // On 0x2, or on 0x4 or 0x8, tvPayInput receives the LiveData's current value, or null when
        // the view model or LiveData is missing.
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayInput, viewModelValueLiveGet);
        }
        // Attached only on a full rebind. Each listener reads the view model when it fires, so a
        // later setViewModel needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPayInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvFieldValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldValue, viewModelBalanceTextGet);
        }
    }
    @NonNull
    public static PayYaZuoVipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayYaZuoVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and without attaching, so the caller places the root view
        // itself.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.activity_pay_yazuo_vip, null, false), bindingComponent);
    }
    @NonNull
    public static PayYaZuoVipBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout carries a different tag, so the mismatch fails here
        // before mapBindings would cast the wrong views.
        if (!"layout/activity_pay_yazuo_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayYaZuoVipBinding(bindingComponent, view);
    }
    private android.databinding.InverseBindingListener inputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of tvPayInput back into viewModel.getValueLive()
            java.lang.String tvPayInputGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPayInput);
            PayYaZuoVipViewModel viewModel = PayYaZuoVipBinding.this.viewModel;


            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Edits made while no view model is set, or while getValueLive returns null, are
            // dropped.
            if (viewModelJavaLangObjectNull) {


                android.arch.lifecycle.MutableLiveData<String> viewModelValueLiveJavaLangObjectNull = null;
                viewModelValueLiveJavaLangObjectNull = viewModel.getValueLive();

                if (viewModelValueLiveJavaLangObjectNull != null) {
                    viewModelValueLiveJavaLangObjectNull.setValue(tvPayInputGetTextString);
                }
            }
        }
    };
    /**
     * Inverse binding for tvFieldValue into the balanceText ObservableField. A null view model or null
     * field drops the edit.
     */
    private android.databinding.InverseBindingListener valueListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of tvFieldValue back into viewModel.getBalanceText()
            java.lang.String tvFieldValueGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvFieldValue);
            PayYaZuoVipViewModel viewModel = PayYaZuoVipBinding.this.viewModel;


            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                android.databinding.ObservableField<String> viewModelBalanceTextJavaLangObjectNull = null;
                viewModelBalanceTextJavaLangObjectNull = viewModel.getBalanceText();

                if (viewModelBalanceTextJavaLangObjectNull != null) {
                    viewModelBalanceTextJavaLangObjectNull.set(tvFieldValueGetTextString);
                }
            }
        }
    };
}
