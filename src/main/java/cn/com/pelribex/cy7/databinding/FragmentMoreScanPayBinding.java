/*
 * Binds the views of the fragment_more_scan_pay layout to a MoreScanPayViewModelKt. Three
 * observable fields of the view model drive the amount input, the amount shown in tvMoneyValue,
 * and whether submitting is enabled, and typing in etMoney writes back into the money field.
 * Changes are recorded as bits in dirtyFlags by setViewModel, invalidateAll and the per-field
 * callbacks reached through onFieldChange. Each requestRebind then leads to executeBindings, which
 * takes and clears the bits and refreshes only the views those bits cover. Instances come from
 * inflate or bind, which insist that the root view carries the layout's tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.morescan.MoreScanPayViewModelKt;
import cn.com.pelribex.cy7.views.MoneyEditText;
import cn.com.pelribex.cy7.views.cclayout.RCConstraintLayout;

public class FragmentMoreScanPayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 7 to 17 are found
     * by id, while slots 0 to 6 are the tagged views picked up in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RCConstraintLayout rcConstraintLayout;
    @NonNull
    public final TextView btnCheck;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView btnForce;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final MoneyEditText etMoney;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayoutCompat llPreMoney;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView tvPreMoneyLabel;
    @NonNull
    public final TextView tvMoneyValue;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvConfirmInfo;
    @NonNull
    public final TextView tvPreMoney;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setViewModel runs; every read in executeBindings and in the write-back listener
     * checks for null first.
     */
    @Nullable
    private MoreScanPayViewModelKt viewModel;
    /**
     * Two-way half of the amount binding: it pushes etMoney's current text into the view model's
     * money field, and does nothing if the view model or that field is null.
     */
    private InverseBindingListener moneyChangeListener;
    /**
     * Bit 1 money, bit 2 limit text, bit 4 enabled flag, bit 8 view model replaced, bit 16 full
     * rebind; the masks in executeBindings are unions of these, for example 25 = 16|8|1.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.tv, 10);
        sViewsWithIds.put(R.id.RCConstraintLayout, 11);
        sViewsWithIds.put(R.id.tv_pre_money, 12);
        sViewsWithIds.put(R.id.imageView4, 13);
        sViewsWithIds.put(R.id.tv_confirm_info, 14);
        sViewsWithIds.put(R.id.btn_check, 15);
        sViewsWithIds.put(R.id.btn_force, 16);
        sViewsWithIds.put(R.id.textView62, 17);
    }

    public FragmentMoreScanPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed fields, matching local ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.moneyChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String moneyGetTextString = TextViewBindingAdapter.getTextString(FragmentMoreScanPayBinding.this.etMoney);
                MoreScanPayViewModelKt viewModel = FragmentMoreScanPayBinding.this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    ObservableField<String> money = viewModel.getMoney();
                    boolean moneyNotNull = money != null;
                    if (moneyNotNull) {
                        money.set(moneyGetTextString);
                    }
                }
            }
        };
        this.dirtyFlags = -1;
        // Fills 18 slots, one per view of the layout that this class reaches.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.rcConstraintLayout = (RCConstraintLayout) bindings[11];
        this.btnCheck = (TextView) bindings[15];
        this.btnSubmit = (Button) bindings[1];
        // Clearing the tag on tagged views leaves them free for other use once they have been
        // mapped.
        this.btnSubmit.setTag((Object) null);
        this.btnForce = (TextView) bindings[16];
        this.constraintLayout = (ConstraintLayout) bindings[7];
        this.etMoney = (MoneyEditText) bindings[2];
        this.etMoney.setTag((Object) null);
        this.imageView4 = (ImageView) bindings[13];
        this.ivBack = (ImageView) bindings[9];
        this.llPreMoney = (LinearLayoutCompat) bindings[3];
        this.llPreMoney.setTag((Object) null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag((Object) null);
        this.tvPreMoneyLabel = (TextView) bindings[6];
        this.tvPreMoneyLabel.setTag((Object) null);
        this.tvMoneyValue = (TextView) bindings[4];
        this.tvMoneyValue.setTag((Object) null);
        this.tvHint = (TextView) bindings[17];
        this.tvLabel = (TextView) bindings[5];
        this.tvLabel.setTag((Object) null);
        this.tvSubtitle = (TextView) bindings[10];
        this.tvConfirmInfo = (TextView) bindings[14];
        this.tvPreMoney = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[8];
        this.setRootTag(root);
        // Sets bit 16, so the first executeBindings reads every field and attaches the text
        // watcher.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so all pending bits collapse into the single full-rebind
            // bit, which every mask in executeBindings includes.
            dirtyFlags = 16;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only BR.model is accepted; any other id leaves the binding unchanged and returns false, and
     * a value of the wrong type fails with a ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((MoreScanPayViewModelKt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MoreScanPayViewModelKt viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so swapping the view model re-reads and
            // re-registers all three fields.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public MoreScanPayViewModelKt getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMoneyChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onPreMoneyChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onMoneyChanged(ObservableField<String> ObservableField, int fieldId) {
        // Only a change reported for the whole field (BR._all), which is what an ObservableField
        // raises when its value is set, marks the money bit; other field ids are ignored.
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
    }

    private boolean onPreMoneyChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
    }

    private boolean onEnabledChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Works from a snapshot of dirtyFlags. Example: when only the money field changes, dirty is 1,
     * so only the 25 branch runs, etMoney gets the new text, and the watcher is not attached again
     * because bit 16 is clear.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledGet = false;
        String moneyGet = null;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String preMoneyGet = null;
        Boolean enabledGet = false;
        MoreScanPayViewModelKt viewModel = this.viewModel;
        int viewModelEnabledGetBooleanViewGONEViewVISIBLE = 0;
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> money1 = null;
                if (viewModel != null) {
                    money1 = viewModel.getMoney();
                }
                // Re-registering on each refresh moves the listener to whatever field the current
                // view model returns, and null releases the old one, so field changes keep
                // arriving at onFieldChange.
                this.updateRegistration(0, money1);
                moneyGet = money1 != null ? money1.get() : null;
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> preMoney = null;
                if (viewModel != null) {
                    preMoney = viewModel.getLimitText();
                }
                this.updateRegistration(1, preMoney);
                preMoneyGet = preMoney != null ? preMoney.get() : null;
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<Boolean> enabled = null;
                if (viewModel != null) {
                    enabled = viewModel.getInputEnabled();
                }
                this.updateRegistration(2, enabled);
                enabledGet = enabled != null ? enabled.get() : null;
                // A null Boolean unboxes to false, so a missing view model or enabled field
                // disables the submit button and leaves the pre-money views visible.
                androidxDatabindingViewDataBindingSafeUnboxEnabledGet = ViewDataBinding.safeUnbox(enabledGet);
                if ((dirtyFlags & 28) != 0) {
                    dirtyFlags = androidxDatabindingViewDataBindingSafeUnboxEnabledGet ? dirtyFlags | 64 : dirtyFlags | 32;
                }
                // the pre-money views are hidden while submitting is enabled
                viewModelEnabledGetBooleanViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxEnabledGet ? View.GONE : View.VISIBLE;
            }
        }
        // The enabled flag drives both the button state and the visibility of llPreMoney,
        // tvPreMoneyLabel and tvLabel. For example, true gives an enabled button with those three
        // views GONE.
        if ((dirtyFlags & 28) != 0) {
            this.btnSubmit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabledGet);
            this.llPreMoney.setVisibility(viewModelEnabledGetBooleanViewGONEViewVISIBLE);
            this.tvPreMoneyLabel.setVisibility(viewModelEnabledGetBooleanViewGONEViewVISIBLE);
            this.tvLabel.setVisibility(viewModelEnabledGetBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.etMoney, moneyGet);
        }
        // The watcher is attached only on a full rebind (bit 16), so it is installed once and not
        // stacked on each text update.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etMoney, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.moneyChangeListener);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.tvMoneyValue, preMoneyGet);
        }
    }

    @NonNull
    public static FragmentMoreScanPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMoreScanPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.fragment_more_scan_pay, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMoreScanPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout's binding tag; any other view throws instead of
        // being bound with mismatched slots.
        if (!"layout/fragment_more_scan_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMoreScanPayBinding(bindingComponent, view);
        }
    }

}
