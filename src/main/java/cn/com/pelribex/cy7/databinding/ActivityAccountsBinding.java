/*
 * Keeps an AccountsViewModel and its screen in step. Three ObservableField<String> values feed
 * etInput, accountCodeEdit and amountView, and the two edit boxes write typed text back through
 * inverse listeners. A bitmask in mDirtyFlags records what changed: 0x1, 0x2 and 0x4 for the three
 * fields, 0x8 for a new view model and 0x10 for a full refresh. setViewModel and onFieldChange set
 * bits and request a rebind. executeBindings then reads only the fields whose bits are set,
 * re-registers observers on them and pushes their values to the views.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.accounts.AccountsViewModel;

public class ActivityAccountsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up by id. Each number is the slot the view lands in inside
        // the array mapBindings returns; slots 0 to 3 are taken by the root and the three bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.rl_account, 7);
        sViewsWithIds.put(R.id.textView9, 8);
        sViewsWithIds.put(R.id.view14, 9);
        sViewsWithIds.put(R.id.textView14, 10);
        sViewsWithIds.put(R.id.btn_commit, 11);
    }
    // views
    @NonNull
    public final android.widget.Button commitButton;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.EditText accountCodeEdit;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlAccount;
    @NonNull
    public final View dividerView;
    // variables
    @Nullable
    private AccountsViewModel mViewModel;
    // Inverse Binding Event Handlers

    private  InverseBindingListener nameChangeListener = new InverseBindingListener() {
        // Runs when etInput's text changes and copies it into the view model's getInputAmount
        // field, which executeBindings also reads back into etInput, so that box is two-way. With
        // no view model or a null field, the typed text is dropped.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel.getInputAmount()
            android.databinding.ObservableField<java.lang.String> viewModelInputAmount = null;
            // viewModel
            AccountsViewModel viewModel = mViewModel;
            // viewModel.getInputAmount() != null
            boolean viewModelInputAmountJavaLangObjectNull = false;



            viewModelInputAmountJavaLangObjectNull = (viewModel) != (null);
            if (viewModelInputAmountJavaLangObjectNull) {


                viewModelInputAmount = viewModel.getInputAmount();

                viewModelInputAmountJavaLangObjectNull = (viewModelInputAmount) != (null);
                if (viewModelInputAmountJavaLangObjectNull) {




                    viewModelInputAmount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path for accountCodeEdit, but through getRemark, the field executeBindings
     * writes into accountCodeEdit under the code slot.
     */
    private  InverseBindingListener codeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountCodeEdit);
            // localize variables for thread safety
            // viewModel.getRemark()
            android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            // viewModel
            AccountsViewModel viewModel = mViewModel;
            // viewModel.getRemark() != null
            boolean viewModelRemarkJavaLangObjectNull = false;



            viewModelRemarkJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRemarkJavaLangObjectNull) {


                viewModelRemark = viewModel.getRemark();

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    viewModelRemark.set(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityAccountsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable fields watched, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // 12 slots: the root, the three tagged views at 1 to 3, and the eight id-only views listed
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.commitButton = (android.widget.Button) bindings[11];
        this.etInput = (android.widget.EditText) bindings[2];
        // Clears the layout tag that mapBindings used to locate this view.
        this.etInput.setTag(null);
        this.accountCodeEdit = (android.widget.EditText) bindings[3];
        this.accountCodeEdit.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[6];
        this.backButton = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlAccount = (android.support.v7.widget.RecyclerView) bindings[7];
        this.amountView = (android.widget.TextView) bindings[1];
        this.amountView.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[10];
        this.secondLabel = (android.widget.TextView) bindings[8];
        this.titleView = (android.widget.TextView) bindings[5];
        this.dividerView = (android.view.View) bindings[9];
        setRootTag(root);
        // Queues the first bind, so every view gets its value and the text watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is part of every mask in executeBindings, and
                // it alone installs the text watchers, so they are attached after each
                // invalidateAll and not on every field change.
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
        // BR.model (69) is the id this layout's viewModel variable is registered under. Any other
        // id leaves the binding unchanged and returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((AccountsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8. That bit sits in all three read masks (0x19, 0x1a, 0x1c), so each field is
     * re-read and re-registered against the new object, and a null view model leaves all three
     * views with null text.
     */
    public void setViewModel(@Nullable AccountsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the remark field, 1 the
        // payable amount and 2 the input amount.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears only in the 0x19 mask, so a remark change refreshes accountCodeEdit and
     * nothing else.
     */
    private boolean onChangeViewModelCode(android.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Only BR._all, a change of the whole field value, marks the binding dirty. Other ids
        // are ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x1a mask only, so only amountView is refreshed.
     */
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x1c mask only, so only etInput is refreshed.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public AccountsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelNameGet = null;
        // viewModel
        AccountsViewModel viewModel = mViewModel;
        java.lang.String viewModelAmountGet = null;
        // viewModel.code
        android.databinding.ObservableField<java.lang.String> viewModelCode = null;
        // viewModel.amount
        android.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        // viewModel.name
        android.databinding.ObservableField<java.lang.String> viewModelName = null;

        // 0x1f is the union of all five bits, and each inner mask is one field bit plus 0x8 and
        // 0x10. For example, flags 0x2 from a payable-amount change match only 0x1a, so the remark
        // and input-amount fields are neither read nor re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.code
                if (viewModel != null) {
                    viewModelCode = viewModel.getRemark();
                }
                // Points observer slot 0 at the remark field of the current view model, so later
                // changes to it reach onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.amount
                if (viewModel != null) {
                    viewModelAmount = viewModel.getPayableAmount();
                }
                updateRegistration(1, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountGet = viewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.name
                if (viewModel != null) {
                    viewModelName = viewModel.getInputAmount();
                }
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.etInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh. The watchers hand each text change to
            // nameChangeListener and codeChangeListener.
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.accountCodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeChangeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.accountCodeEdit, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // amountView has no inverse listener, so the payable amount flows one way, from the
            // view model to the screen.
            TextViewBindingAdapter.setText(this.amountView, viewModelAmountGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
