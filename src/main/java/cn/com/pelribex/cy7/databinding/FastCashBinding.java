/*
 * Binds a cash-payment screen to three LiveData values of its view model: payAmount runs two-way
 * with the amount input, dueAmount is shown in the hint text and changeText in the amount text.
 * Each value owns one dirty bit and one observable slot, while the viewModel and invalidateAll
 * bits dirty all three at once. executeBindings snapshots the mask, re-reads and re-registers only
 * the values whose group mask is hit, then updates only the matching views. Typing in the amount
 * input is written back to payAmount through the inverse listener, whose text watcher the
 * constructor's invalidateAll pass installs.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

@SuppressWarnings("unchecked")
public class FastCashBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 are found by id. The root, hint text, amount input and amount text at slots
        // 0 to 3 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.textView21, 6);
        sViewsWithIds.put(R.id.textView22, 7);
        sViewsWithIds.put(R.id.btn_commit, 8);
    }
    // views
    @NonNull
    public final android.widget.Button commitButton;
    @NonNull
    public final android.widget.EditText amountInput;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView label21;
    @NonNull
    public final android.widget.TextView label22;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.quickxjd.cash.FastCashViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener amountInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.payAmount.getValue()
            //         is viewModel.payAmount.setValue((java.lang.String) newText)
            java.lang.String newText = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.addorder.quickxjd.cash.FastCashViewModel viewModel = FastCashBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.payAmount != null
            boolean viewModelPayAmountJavaLangObjectNull = false;
            // viewModel.payAmount
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPayAmount = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPayAmount = viewModel.getPayAmount();

                viewModelPayAmountJavaLangObjectNull = (viewModelPayAmount) != (null);
                if (viewModelPayAmountJavaLangObjectNull) {

                    viewModelPayAmount.setValue((newText));
                }
            }
        }
    };

    public FastCashBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 is payAmount, 1 dueAmount and 2 changeText.
        super(bindingComponent, root, 3);
        // Nine slots in all: the hint text is 1, the amount input 2 and the amount text 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.commitButton = (android.widget.Button) bindings[8];
        this.amountInput = (android.widget.EditText) bindings[2];
        this.amountInput.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.label21 = (android.widget.TextView) bindings[6];
        this.label22 = (android.widget.TextView) bindings[7];
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass, which fills all three views and adds the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because each group mask (0x19, 0x1a, 0x1c) contains it.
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
            setViewModel((cn.com.pelribex.cy7.activity.addorder.quickxjd.cash.FastCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.quickxjd.cash.FastCashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 sits in all three group masks, so a new model makes the next pass re-read every
            // value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDueAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChangeText((android.arch.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPayAmount, int fieldId) {
        // For LiveData only BR._all is reported; the same check applies to all three handlers.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDueAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDueAmount, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeText(android.arch.lifecycle.LiveData<java.lang.String> ViewModelChangeText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.quickxjd.cash.FastCashViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        cn.com.pelribex.cy7.activity.addorder.quickxjd.cash.FastCashViewModel viewModel = this.viewModel;
        // viewModel.payAmount.getValue()
        java.lang.String viewModelPayAmountGetValue = null;
        // viewModel.dueAmount.getValue()
        java.lang.String viewModelDueAmountGetValue = null;
        // viewModel.changeText.getValue()
        java.lang.String viewModelChangeTextGetValue = null;
        // viewModel.dueAmount
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDueAmount = null;
        // viewModel.payAmount
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPayAmount = null;
        // viewModel.changeText
        android.arch.lifecycle.LiveData<java.lang.String> viewModelChangeText = null;

        // 0x1f is any bit at all; each inner block then checks its own group.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is payAmount (0x1), viewModel (0x8) and invalidateAll (0x10). A dueAmount
            // change (0x2) gives 0x2 & 0x19 = 0, so payAmount is neither re-read nor written to
            // the input.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payAmount
                    viewModelPayAmount = viewModel.getPayAmount();
                }
                // Moves slot 0's observer to the current payAmount, or drops it when null.
                // LiveData changes reach onFieldChange only while a lifecycle owner is set on this
                // binding.
                updateLiveDataRegistration(0, viewModelPayAmount);
                if (viewModelPayAmount != null) {
                    // read viewModel.payAmount.getValue()
                    viewModelPayAmountGetValue = viewModelPayAmount.getValue();
                }
            }
            // 0x1a is dueAmount (0x2) plus viewModel and invalidateAll.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dueAmount
                    viewModelDueAmount = viewModel.getDueAmount();
                }
                updateLiveDataRegistration(1, viewModelDueAmount);
                if (viewModelDueAmount != null) {
                    // read viewModel.dueAmount.getValue()
                    viewModelDueAmountGetValue = viewModelDueAmount.getValue();
                }
            }
            // 0x1c is changeText (0x4) plus viewModel and invalidateAll.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.changeText
                    viewModelChangeText = viewModel.getChangeText();
                }
                updateLiveDataRegistration(2, viewModelChangeText);
                if (viewModelChangeText != null) {
                    // read viewModel.changeText.getValue()
                    viewModelChangeTextGetValue = viewModelChangeText.getValue();
                }
            }
        }
        // Same group as the read above, so the input is written only when payAmount was re-read.
        // The adapter skips unchanged text, so a value just typed is not written back.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelPayAmountGetValue);
        }
        // Only the invalidateAll pass adds the watcher, so it is attached once.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountInputandroidTextAttrChanged);
        }
        // Null values, from a missing model, LiveData or value, are passed on to the view as well.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelChangeTextGetValue);
        }
        // dueAmount reaches the hint text only through the 0x1a group.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelDueAmountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payAmount
        flag 1 (0x2L): viewModel.dueAmount
        flag 2 (0x4L): viewModel.changeText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
