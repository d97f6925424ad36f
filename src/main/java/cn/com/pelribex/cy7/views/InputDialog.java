/*
 * Shows a single-line input with a title and a confirm button; on confirm it hands the raw text to
 * InputCallback and dismisses. Settings are stored in fields and applied in initView, and
 * setTitle, setDefaultValue and setInputType also write to the views once binding exists. A text
 * watcher caps the digits after the decimal point. The keyboard is shown when the view is created
 * and hidden when it is destroyed.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.InputDialogBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.SimpleTextWatcher;

/**
 * 输入对话框
 */
public class InputDialog extends BaseDialogFragment {
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    private InputCallback listener;
    private String title;
    /**
     * Kept here instead of being passed straight to the base class; initView and
     * isCancelableEnabled read it.
     */
    private boolean cancelable = true;
    private String defaultValue;
    private String confirmText;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * Raises the decimal limit from 2 to 3 only when AppPrefs also reports quick mode and neither
     * Xjd nor SuShi mode.
     */
    private boolean allowExtraDecimal = false;

    @Override
    protected void initView() {
        super.setCancelable(cancelable);

        ((InputDialogBinding) binding).btnConfirm.setOnClickListener(view -> {
            if (listener != null) {
                // The text is passed as typed, even when empty, and the dialog dismisses whether
                // or not a callback is set.
                listener.onConfirm(((InputDialogBinding) binding).etInput.getText().toString());
            }
            dismiss();
        });
        if (!TextUtils.isEmpty(confirmText))
            ((InputDialogBinding) binding).btnConfirm.setText(confirmText);
        if (!TextUtils.isEmpty(title))
            ((InputDialogBinding) binding).tvMsg.setText(title);


        ((InputDialogBinding) binding).etInput.setInputType(inputType);
        // The default value is shown after NumberFormatUtils.formatStringAuto, not exactly as
        // given.
        if (!TextUtils.isEmpty(defaultValue)) {
            ((InputDialogBinding) binding).etInput.setText(NumberFormatUtils.formatStringAuto(defaultValue));
        }
        ((InputDialogBinding) binding).etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String ss = editable.toString();
                // 判断小数点后几位
                int posDot = ss.indexOf(".");
                if (posDot >= 0) {

                    if (allowExtraDecimal && AppPrefs.isQuickModel()&&!AppPrefs.isXjdModel() && !AppPrefs.isSuShiModel()) {
                        if (ss.length() - posDot - 1 > 3) {
                            // Same rule with a limit of 3: the character at posDot + 4 is removed.
                            editable.delete(posDot + 4, posDot + 5);
                        }
                    } else {
                        if (ss.length() - posDot - 1 > 2) {
                            editable.delete(posDot + 3, posDot + 4);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // showKeyboardOnOpen defaults to true, so the keyboard opens unless setShowKeyboard(false)
        // is called before the view is created.
        if (showKeyboardOnOpen) showKeyboard(((InputDialogBinding) binding).etInput);
    }

    @Override
    public void onDestroyView() {

        // Called before super.onDestroyView, so the input view is reached before the base
        // teardown.
        hideKeyboard(((InputDialogBinding) binding).etInput);

        super.onDestroyView();
    }

    protected InputDialogBinding inflateBinding(LayoutInflater inflater) {
        return InputDialogBinding.inflate(inflater);
    }

    public void setTitle(String title) {
        this.title = title;
        if (binding != null) {
            ((InputDialogBinding) binding).tvMsg.setText(title);
        }
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        if (binding != null){
            ((InputDialogBinding) binding).etInput.setText(NumberFormatUtils.formatStringAuto(defaultValue));
        }
    }

    /**
     * Only records the flag; it reaches the dialog through isCancelableEnabled and initView.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    // The base applies this before initView; returning the stored flag keeps the default (true).
    @Override
    protected boolean isCancelableEnabled() {
        return cancelable;
    }

    public void setCallback(InputCallback listener) {
        this.listener = listener;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        if (binding != null){
            ((InputDialogBinding) binding).etInput.setInputType(inputType);
        }
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setAllowExtraDecimal(Boolean allow){
        this.allowExtraDecimal = allow;
    }


    public interface InputCallback {
        void onConfirm(String value);
    }

    // getters so Kotlin callers can set these as properties (title = ..., inputType = ...)
    public String getTitle() { return title; }
    public String getDefaultValue() { return defaultValue; }
    public int getInputType() { return inputType; }
    public Boolean getAllowExtraDecimal() { return allowExtraDecimal; }
    public InputCallback getCallback() { return listener; }
    // whether the keyboard opens with the dialog (ItemPageActivity sets it)
    private boolean showKeyboardOnOpen = true;
    public void setShowKeyboard(boolean show) { showKeyboardOnOpen = show; }
}
