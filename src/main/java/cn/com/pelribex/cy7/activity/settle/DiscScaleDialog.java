/*
 * Dialog that collects a discount amount, an optional authorization code and an optional reason,
 * then hands them to a SettleCallback. Callers configure it through the chained setters before
 * showing it, and initView reads those fields once to fill the title, the hint, the input type and
 * the tips text. Confirm checks that the amount parses as a number and, when the discount-reason
 * setting is on, that a reason exists. It then closes only if the callback's handleOrder returns
 * true. The notify button appears only with mobile auth enabled on a new enough server, and it
 * forwards the amount alone through notifyMessage.
 */
package cn.com.pelribex.cy7.activity.settle;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.DialogDiscFixBinding;
import cn.com.pelribex.cy7.model.db.DbConstants;
import cn.com.pelribex.cy7.model.db.tables.DbReason;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.ExtensionsKt;
import cn.com.pelribex.cy7.views.reason.ReasonDialog;
import cn.com.pelribex.cy7.views.reason.ReasonItem;

import java.util.ArrayList;
import java.util.List;

public class DiscScaleDialog extends BaseDialogFragment<DialogDiscFixBinding> {

    private String title;
    private Double maxDiscount;
    private String hint;
    private String defaultValue;
    private int inputType;
    private SettleCallback callback;

    /**
     * Written only by the ReasonDialog listener, so both stay null until a reason is picked or
     * typed.
     */
    private Long reasonId;
    private String reason;

    @Override
    protected DialogDiscFixBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    public static DiscScaleDialog newInstance() {
        Bundle args = new Bundle();
        DiscScaleDialog fragment = new DiscScaleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);

        binding.etDiscount.setHint(hint);
        binding.etDiscount.setInputType(inputType);
        // The default value is shown as tips text under the field, not prefilled into the field.
        binding.tvTips.setText(defaultValue);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        // The notify button needs server version 1.3.2 or later, compared part by part as numbers.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") >= 0 && ConfigStore.instance.mobileAuthEnabled()) {
            binding.btnNotify.setVisibility(View.VISIBLE);
        } else {
            binding.btnNotify.setVisibility(View.GONE);
        }
        // Without a callback this button does nothing and the dialog stays open.
        binding.btnNotify.setOnClickListener(v -> {
            if (callback != null) {
                String disAmount = binding.etDiscount.getText().toString();
                if (!BigDecimalUtils.isFloat(disAmount)) {
                    showToast("请输入正确数据");
                } else {
                    callback.notifyMessage(disAmount);
                    dismiss();
                }
            }
        });
        binding.btnConfirm.setOnClickListener(v -> {
            // With no callback, confirm just closes the dialog. With one, invalid input leaves the
            // dialog open so the user can correct it.
            if (callback != null) {
                String disAmount = binding.etDiscount.getText().toString();
                String authCode = binding.etAuthCode.getText().toString();
                if (!BigDecimalUtils.isFloat(disAmount)) {
                    showToast("请输入正确数据");
                } else {
                    if (ConfigStore.instance.discountReasonEnabled()) {
                        // Either a listed reason or free text is enough, so the check fails only
                        // when both are missing.
                        if (reasonId == null && TextUtils.isEmpty(reason)) {
                            showToast("请选择修改优惠原因");
                            return;
                        }
                    }
                    // The callback decides whether to close. A false return, for example for an
                    // amount the handler rejects, keeps the dialog and its input in place.
                    if (callback.handleOrder(disAmount, authCode, reasonId, reason))
                        dismiss();
                }
            } else {
                dismiss();
            }
        });
        if (ConfigStore.instance.discountReasonEnabled()) {
            binding.layoutReason.setVisibility(View.VISIBLE);
            binding.layoutReason.setOnClickListener(v -> showReasonDialog());
        } else {
            binding.layoutReason.setVisibility(View.GONE);
        }
    }

    /**
     * Each selection overwrites both reason fields. Choosing no item clears reasonId but keeps
     * whatever text was typed as the reason.
     */
    private void showReasonDialog() {
        new ReasonDialog<DbReason>()
                .setTitle("优惠原因")
                .setItems(buildReasonItems())
                .setListener((item, input) -> {
                    if (item == null)
                        reasonId = null;
                    else
                        reasonId = item.getData().getId();
                    reason = input;
                    binding.tvReason.setText(ExtensionsKt.formatReasonText(item, input));
                })
                .show(getChildFragmentManager(), "ReasonDialog");
    }

    /**
     * Runs the discount-type reason query on every opening of the picker, and every item starts
     * unchecked.
     */
    private List<ReasonItem<DbReason>> buildReasonItems() {
        List<DbReason> data = MyApplication.getInstance().getDatabase().reasonDao()
                .queryAll(DbConstants.INSTANCE.getREASON_TYPE_DISCOUNT());
        List<ReasonItem<DbReason>> items = new ArrayList<>();
        for (DbReason db : data) {
            items.add(new ReasonItem<>(db, db.getName(), false));
        }
        return items;
    }

    /**
     * These setters return this for chaining, and their values reach the view only if set before
     * initView reads them.
     */
    public DiscScaleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DiscScaleDialog setMaxDiscount(Double maxDiscount) {
        this.maxDiscount = maxDiscount;
        return this;
    }

    public DiscScaleDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public DiscScaleDialog setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public DiscScaleDialog setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    protected DialogDiscFixBinding inflateBinding(LayoutInflater inflater) {
        return DialogDiscFixBinding.inflate(inflater);
    }

    /**
     * Adapts the listener onto SettleCallback, replacing any callback set earlier. Auth requests
     * map to notifyMessage, and the listener's confirm result decides whether the dialog closes.
     */
    public void setOnConfirmListener(OnDiscConfirmListener listener) {
        setCallback(new SettleCallback() {
            @Override
            public void notifyMessage(String message) {
                listener.onAuthRequest(message);
            }

            @Override
            public boolean handleOrder(String money, String authCode, Long reasonId, String reason) {
                return listener.onConfirm(money, authCode, reasonId, reason);
            }
        });
    }

    public void setCallback(SettleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raises the keyboard on the discount field as soon as the view exists.
        showKeyboard(binding.etDiscount);
    }
}
