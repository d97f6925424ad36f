/*
 * Connects a card search and payment form to a SearchMingChenViewModel through listeners attached
 * in the constructor rather than through binding expressions. After every edit, the text in the
 * card number and amount fields is written into the model's cardNo and payAmount, and the search
 * and pay buttons call queryCard and pay. In the other direction, setViewModel hangs
 * payAmountShown on the model's payAmount, so a value the model sets is copied into the amount
 * field. Each listener reads mViewModel when it fires and does nothing while it is null, so the
 * views work before a model is set. executeBindings applies nothing and only clears the dirty
 * flags.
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

public class FragmentVipSearchForMingchenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivReadCard;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.LinearLayout llCardInfo;
    @NonNull
    public final android.widget.TextView tvCardNo;
    @NonNull
    public final android.widget.TextView tvPayAmountLabel;
    @NonNull
    public final android.widget.EditText etCardNo;
    @NonNull
    public final android.widget.Button btnSearch;
    @NonNull
    public final android.widget.EditText etPayAmount;
    @NonNull
    public final android.widget.Button btnPay;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.vip.SearchMingChenViewModel mViewModel;

    public FragmentVipSearchForMingchenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 covers slots 0 to 10; slot 0 is not read and the ten views fill slots 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivReadCard = (android.widget.ImageView) bindings[2];
        this.ivReadCard.setTag(null);
        this.ivScan = (android.widget.ImageView) bindings[3];
        this.ivScan.setTag(null);
        this.llCardInfo = (android.widget.LinearLayout) bindings[4];
        this.llCardInfo.setTag(null);
        this.tvCardNo = (android.widget.TextView) bindings[5];
        this.tvCardNo.setTag(null);
        this.tvPayAmountLabel = (android.widget.TextView) bindings[6];
        this.tvPayAmountLabel.setTag(null);
        this.etCardNo = (android.widget.EditText) bindings[7];
        this.etCardNo.setTag(null);
        this.btnSearch = (android.widget.Button) bindings[8];
        this.btnSearch.setTag(null);
        this.etPayAmount = (android.widget.EditText) bindings[9];
        this.etPayAmount.setTag(null);
        this.btnPay = (android.widget.Button) bindings[10];
        this.btnPay.setTag(null);
        // the card number and amount typed go to the view model; search and pay call it
        this.etCardNo.addTextChangedListener(typed(text -> { if (mViewModel != null) mViewModel.cardNo.set(text); }));
        this.etPayAmount.addTextChangedListener(typed(text -> { if (mViewModel != null) mViewModel.payAmount.set(text); }));
        // Clicks made before setViewModel, or after it is set to null, are dropped rather than
        // queued.
        this.btnSearch.setOnClickListener(v -> { if (mViewModel != null) mViewModel.queryCard(); });
        this.btnPay.setOnClickListener(v -> { if (mViewModel != null) mViewModel.pay(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 while setViewModel raises 0x1; either bit makes hasPendingBindings true,
            // and executeBindings clears both.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.settle.vip.SearchMingChenViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Adapts a Consumer to a TextWatcher that reports only the finished text after each edit; the
     * before and during hooks do nothing.
     */
    private static android.text.TextWatcher typed(java.util.function.Consumer<String> to) {
        return new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                to.accept(s.toString());
            }
        };
    }

    /** The default amount the view model fills in after a search shows in the amount field. */
    private final android.databinding.Observable.OnPropertyChangedCallback payAmountShown = new android.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
            // Reads the current model rather than sender; a null model or a null amount leaves the
            // field as it is.
            String amount = mViewModel == null ? null : mViewModel.payAmount.get();
            // This comparison stops a loop: typing "12" makes the watcher set payAmount to "12",
            // and this callback then finds "12" equal to the field text and posts nothing.
            if (amount != null && !amount.equals(etPayAmount.getText().toString())) {
                // Posting queues setText on the view's thread instead of running it inside the
                // callback. Once it runs, the watcher writes the same text back, the check above
                // finds the two equal, and the exchange ends.
                etPayAmount.post(() -> etPayAmount.setText(amount));
            }
        }
    };

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.settle.vip.SearchMingChenViewModel viewModel) {
        // The callback is removed from the previous model first, so that model's later amount
        // changes no longer reach this field.
        if (this.mViewModel != null) {
            this.mViewModel.payAmount.removeOnPropertyChangedCallback(payAmountShown);
        }
        if (viewModel != null) {
            // Registering does not copy the model's current amount into the field; the field only
            // follows the next change to payAmount.
            viewModel.payAmount.addOnPropertyChangedCallback(payAmountShown);
        }
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model property changed, before the rebind is
        // queued.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.vip.SearchMingChenViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static FragmentVipSearchForMingchenBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_vip_search_for_mingchen, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipSearchForMingchenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the fragment_vip_search_for_mingchen layout is accepted; anything
        // else throws.
        if (!"layout/fragment_vip_search_for_mingchen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVipSearchForMingchenBinding(bindingComponent, view);
    }
}
