/*
 * Changes the stored password: the confirm button validates the three fields and, only when every
 * check passes, saves the new password through AppPrefs and dismisses. Otherwise a toast names the
 * first failing check and the dialog stays open.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.Toast;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.HeziPwdDialogBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

/**
 * 修改密码对话框
 */
public class HeziPwdDialog extends BaseDialogFragment {
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void initView() {
        // Back can close the dialog without saving anything.
        setCancelable(true);

        ((HeziPwdDialogBinding) binding).btnConfirm.setOnClickListener(view -> {
            if (validateAndSavePassword()) {
                dismiss();
            }
        });
    }

    protected HeziPwdDialogBinding inflateBinding(LayoutInflater inflater) {
        return HeziPwdDialogBinding.inflate(inflater);
    }

    // 校验输入，通过后保存新密码
    private boolean validateAndSavePassword() {
        // Checks run in order and stop at the first failure: the three empty checks, then the old
        // password against AppPrefs.getHeziPermission, then the new/confirm match. Only an empty
        // string counts as blank, so spaces are accepted.
        String oldPwd = ((HeziPwdDialogBinding) binding).etPwd.getText().toString();
        String newPwd = ((HeziPwdDialogBinding) binding).etPwdNew.getText().toString();
        String confirmPwd = ((HeziPwdDialogBinding) binding).etPwdConfirm.getText().toString();
        if (oldPwd.equals("")) {
            Toast.makeText(getActivity(), "原密码输入不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (newPwd.equals("")) {
            Toast.makeText(getActivity(), "新密码输入不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (confirmPwd.equals("")) {
            Toast.makeText(getActivity(), "确认新密码输入不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!oldPwd.equals(AppPrefs.getHeziPermission())) {
            Toast.makeText(getActivity(), "原密码输入错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!newPwd.equals(confirmPwd)) {
            Toast.makeText(getActivity(), "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only after all five checks pass.
        AppPrefs.setHeziPermission(newPwd);
        return true;
    }
}
