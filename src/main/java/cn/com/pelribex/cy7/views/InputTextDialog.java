/*
 * Shows a one-field text prompt as a dialog fragment and hands the typed string to an
 * InputListener. Callers set the message, initial text, listener and cancel flag, usually before
 * showing. initView then copies the stored fields into the inflated InputDialogBinding, and the
 * setters also write to the views directly once the binding exists. The keyboard is shown for
 * etInput when the view is created and hidden before the view is torn down.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.databinding.InputDialogBinding;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

/**
 * 输入补充信息Dialog
 */
public class InputTextDialog extends BaseDialogFragment {
    /**
     * Shown in tvMsg; initView skips null or empty values, so the layout's default text stays.
     */
    private String message;
    private String initialText;
    private String confirmText;
    /**
     * Optional; when null, the confirm button only dismisses.
     */
    private InputListener listener;
    private boolean cancelable = true;
    /**
     * Plain text by default; applied to etInput on every initView.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void initView() {
        // Reapplies the stored flag to the dialog; setCancelable below keeps the field and the
        // dialog in step.
        setCancelable(cancelable);
        ((InputDialogBinding) binding).btnConfirm.setOnClickListener(view -> {
            if (listener != null) {
                // Passes the raw field text, empty string included; no trimming or validation
                // happens here.
                listener.onInputConfirmed(((InputDialogBinding) binding).etInput.getText().toString());
            }
            // Dismisses after the callback in every case, so the listener cannot keep the dialog
            // open.
            dismiss();
        });
        if (!TextUtils.isEmpty(confirmText)) {
            ((InputDialogBinding) binding).btnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(message)) {
            ((InputDialogBinding) binding).tvMsg.setText(message);
        }
        if (!TextUtils.isEmpty(initialText)) {
            ((InputDialogBinding) binding).etInput.setText(initialText);
        }
        ((InputDialogBinding) binding).etInput.setInputType(inputType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showKeyboard(((InputDialogBinding) binding).etInput);
    }

    @Override
    public void onDestroyView() {
        hideKeyboard(((InputDialogBinding) binding).etInput);
        super.onDestroyView();
    }

    protected InputDialogBinding inflateBinding(LayoutInflater inflater) {
        return InputDialogBinding.inflate(inflater);
    }

    public void setMessage(String message) {
        this.message = message;
        if (binding != null) {
            ((InputDialogBinding) binding).tvMsg.setText(message);
        }
    }

    public void setInitialText(String initialText) {
        this.initialText = initialText;
        // Before the binding exists, only the field is stored and initView shows it later; once
        // bound, etInput gets the formatStringTwoDecimals result.
        if (binding != null) {
            ((InputDialogBinding) binding).etInput.setText(NumberFormatUtils.formatStringTwoDecimals(initialText));
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    // The base applies this before initView; returning the stored flag keeps the default (true).
    @Override
    protected boolean isCancelableEnabled() {
        return cancelable;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public interface InputListener {
        void onInputConfirmed(String text);
    }
}
