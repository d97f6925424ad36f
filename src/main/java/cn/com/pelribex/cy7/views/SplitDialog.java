package cn.com.pelribex.cy7.views;

import android.os.Bundle;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.DialogSplitBinding;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

/**
 * 拆分对话框: shows the quantity of a cart line and asks how much of it to split off. The number
 * typed is handed to the callback as text; the cart decides whether the split is allowed.
 */
public class SplitDialog extends BaseDialogFragment<DialogSplitBinding> {
    private static final String KEY_QTY = "qty";
    private InputDialog.InputCallback callback;

    public static SplitDialog newInstance(double qty) {
        Bundle args = new Bundle();
        args.putDouble(KEY_QTY, qty);
        SplitDialog dialog = new SplitDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogSplitBinding createBinding(LayoutInflater inflater) {
        return DialogSplitBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        binding.tvTotal.setText(NumberFormatUtils.formatAuto(getArguments().getDouble(KEY_QTY)));
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            String input = binding.etInput.getText().toString();
            if (input.isEmpty()) {
                return;
            }
            if (callback != null) {
                callback.onConfirm(input);
            }
            dismiss();
        });
    }

    public void setCallback(InputDialog.InputCallback callback) {
        this.callback = callback;
    }
}
