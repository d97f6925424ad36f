/*
 * Dialog that reads a password from a plain text field and passes it to an
 * InputDialog.InputCallback. When a listener is set, confirm rejects only empty input, then
 * forwards the text and closes. Without a listener, confirm simply closes.
 */
package cn.com.pelribex.cy7.activity.settle;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.DialogNewPasswordBinding;
import cn.com.pelribex.cy7.views.InputDialog;

public class PasswordNewDialog extends BaseDialogFragment<DialogNewPasswordBinding> {
    private InputDialog.InputCallback listener;

    @Override
    protected DialogNewPasswordBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    public void setListener(InputDialog.InputCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                String password = binding.etPassword.getText().toString();
                // Any non-empty text is accepted, with no length rule, unlike the six-character
                // check in PasswordDialog.
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                listener.onConfirm(password);
            }
            // Reached after the callback runs, or at once when no listener is set.
            dismiss();
        });
    }

    protected DialogNewPasswordBinding inflateBinding(LayoutInflater inflater) {
        return DialogNewPasswordBinding.inflate(inflater);
    }
}
