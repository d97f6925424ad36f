/*
 * Dialog that reads a password from a custom input widget and passes it to an
 * InputDialog.InputCallback. When a listener is set, confirm accepts only a six-character entry,
 * then forwards it and closes. Without a listener, confirm simply closes.
 */
package cn.com.pelribex.cy7.activity.settle;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.DialogPasswordBinding;
import cn.com.pelribex.cy7.views.InputDialog;

public class PasswordDialog extends BaseDialogFragment<DialogPasswordBinding> {
    private InputDialog.InputCallback listener;

    @Override
    protected DialogPasswordBinding createBinding(LayoutInflater inflater) {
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
                String password = binding.pwdInput.getPassWord();
                // The length must be exactly 6. A 5- or 7-character entry shows a toast and
                // returns early, so the dialog stays open for another try.
                if (password.length() != 6) {
                    showToast("请输入正确的密码");
                    return;
                }
                listener.onConfirm(password);
            }
            // Reached after a successful callback, or directly when no listener is set.
            dismiss();
        });
    }

    protected DialogPasswordBinding inflateBinding(LayoutInflater inflater) {
        return DialogPasswordBinding.inflate(inflater);
    }
}
