/*
 * Dialog fragment asking for a coupon quantity: the caller sets title, button text, input type,
 * initial value, cancelability and a CouponListener, and initView copies whatever was stored onto
 * the inflated views. Setters that touch views check binding, because before the view exists they
 * can only store the value for initView to apply. Confirm hands the text to the listener and
 * closes only when the text passes a simple check. A text watcher keeps at most two digits after
 * the decimal point, and the keyboard is shown on view creation and hidden before the view is
 * destroyed.
 */
package cn.com.pelribex.cy7.activity.settle.pay.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.InputCouponDialogBinding;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.SimpleTextWatcher;

public class InputCouponDialog extends BaseDialogFragment<InputCouponDialogBinding> {
    private CouponListener listener;
    private String title;
    private String confirmText;
    private boolean cancelable = true;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String initialValue;

    @Override
    protected InputCouponDialogBinding createBinding(LayoutInflater inflater) {
        return InputCouponDialogBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.setCancelable(cancelable);

        binding.btnConfirm.setOnClickListener(v -> {
            // Rejects empty text and any text starting with "0", so "05" and also "0.5" are
            // refused, and the dialog stays open with a toast.
            if(!("".equals(binding.etInput.getText().toString())) && !(binding.etInput.getText().toString().startsWith("0"))){
                if (listener != null) {
                    listener.onConfirm(binding.etInput.getText().toString());
                }
                dismiss();
            }else {
                showToast("请输入正确的使用数量");
            }

        });

        if (!TextUtils.isEmpty(confirmText)) {
            binding.btnConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(title)) {
            binding.tvMsg.setText(title);
        }

        binding.etInput.setInputType(inputType);

        if (!TextUtils.isEmpty(initialValue)) {
            binding.etInput.setText(NumberFormatUtils.formatStringTwoDecimals(initialValue));
        }
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 小数点后最多保留两位
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        // Removes the third decimal digit, e.g. "1.234": posDot 1, 5-1-1 = 3 > 2,
                        // delete(4,5) gives "1.23"; editing here fires this watcher again, so a
                        // longer pasted tail such as "1.2345" shrinks one digit per pass ("1.235",
                        // then "1.23").
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showKeyboard(binding.etInput);
    }

    @Override
    public void onDestroyView() {
        hideKeyboard(binding.etInput);
        super.onDestroyView();
    }

    public void setTitle(String title) {
        this.title = title;
        if (binding != null) {
            binding.tvMsg.setText(title);
        }
    }

    public void setInitialValue(String val) {
        this.initialValue = val;
        if (binding != null) {
            binding.etInput.setText(NumberFormatUtils.formatStringTwoDecimals(initialValue));
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Only stores the flag; it reaches the dialog when initView next runs.
        this.cancelable = cancelable;
    }

    // The base applies this before initView; returning the stored flag keeps the default (true).
    @Override
    protected boolean isCancelableEnabled() {
        return cancelable;
    }

    public void setListener(CouponListener listener) {
        this.listener = listener;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        if (binding != null) {
            binding.etInput.setInputType(inputType);
        }
    }

    public interface CouponListener {
        void onConfirm(String quantity);
    }
}
