/*
 * Dialog for entering a member card number and password. Confirm validates the card number and
 * passes both values to an optional OnCardSubmitListener, then closes the dialog. Cancel only
 * closes it.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.CardNoPasswordBinding;

/**
 * 输入会员卡号及密码的弹框
 */
public class CardNoPasswordDialog extends BaseDialogFragment<CardNoPasswordBinding> {

    private OnCardSubmitListener listener;

    public void setListener(OnCardSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm skips validation and simply dismisses.
                if (listener != null) {
                    String cardNo = binding.etCardNo.getText().toString();
                    String password = binding.etPassword.getText().toString();
                    // An empty card number keeps the dialog open and shows a toast. The password
                    // may be empty and is passed through as is.
                    if (TextUtils.isEmpty(cardNo)) {
                        showToast("请输入会员卡号");
                        return;
                    }
                    listener.onSubmit(cardNo, password);
                }
                dismiss();
            }
        });
    }

    @Override
    protected CardNoPasswordBinding createBinding(LayoutInflater inflater) {
        return CardNoPasswordBinding.inflate(inflater);
    }

    /**
     * Set it through setListener before the dialog is confirmed. It receives the raw field texts,
     * with the card number already checked as non-empty.
     */
    public interface OnCardSubmitListener {

        void onSubmit(String cardNo, String password);

    }

}
