/*
 * A dialog fragment that asks for a diner count and passes the entered string to
 * OnPeopleModifiedListener. The setters store values in fields and also update the views when the
 * binding already exists. initView applies the stored label, confirm text, input type and
 * formatted initial text, then wires the confirm button, the close button and the zero-clearing
 * watcher. The keyboard is shown for etInput once the view is created and hidden before teardown.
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

import cn.com.pelribex.cy7.databinding.DialogModifyPeopleBinding;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.utils.SimpleTextWatcher;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

/**
 * 修改就餐人数Dialog
 */
public class ModifyPeopleDialog extends BaseDialogFragment {
    /**
     * Shown in tvMsg only when non-empty.
     */
    private String label;
    private String initialText;
    private String confirmText;
    private OnPeopleModifiedListener listener;
    private boolean cancelable = true;
    /**
     * Plain text by default; setInputType can switch etInput to another type before or after
     * showing.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void initView() {
        setCancelable(cancelable);
        ((DialogModifyPeopleBinding) binding).btnConfirm.setOnClickListener(view -> {
            if (listener != null) {
                // The empty check runs only when a listener is set; empty input shows a toast and
                // returns, leaving the dialog open.
                if (TextUtils.isEmpty(((DialogModifyPeopleBinding) binding).etInput.getText().toString())) {
                    showToast("请输入就餐人数");
                    return;
                }
                listener.onConfirmed(((DialogModifyPeopleBinding) binding).etInput.getText().toString());
            }
            // Without a listener, this is reached whatever the input is.
            dismiss();
        });
        if (!TextUtils.isEmpty(confirmText)) {
            ((DialogModifyPeopleBinding) binding).btnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(label)) {
            ((DialogModifyPeopleBinding) binding).tvMsg.setText(label);
        }
        ((DialogModifyPeopleBinding) binding).etInput.setInputType(inputType);
        // The initial text is set before the watcher below is attached, so the watcher never
        // clears the initial value.
        if (!TextUtils.isEmpty(initialText)) {
            ((DialogModifyPeopleBinding) binding).etInput.setText(NumberFormatUtils.formatStringTwoDecimals(initialText));
        }
        ((DialogModifyPeopleBinding) binding).etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the exact text "0" is cleared, so a count cannot start with a lone zero,
                // while "10" stays. Clearing re-enters this method with "", which does not match,
                // so it stops there.
                if ("0".equals(editable.toString())) {
                    ((DialogModifyPeopleBinding) binding).etInput.setText("");
                }
            }
        });
        ((DialogModifyPeopleBinding) binding).ivClose.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showKeyboard(((DialogModifyPeopleBinding) binding).etInput);
    }

    @Override
    public void onDestroyView() {
        hideKeyboard(((DialogModifyPeopleBinding) binding).etInput);
        super.onDestroyView();
    }

    protected DialogModifyPeopleBinding inflateBinding(LayoutInflater inflater) {
        return DialogModifyPeopleBinding.inflate(inflater);
    }

    public void setInitialText(String initialText) {
        this.initialText = initialText;
        // Once bound, the formatted value replaces the field content immediately.
        if (binding != null) {
            ((DialogModifyPeopleBinding) binding).etInput.setText(NumberFormatUtils.formatStringTwoDecimals(initialText));
        }
    }

    /**
     * Keeps the field in step, so initView reapplies the same flag.
     */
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

    public void setListener(OnPeopleModifiedListener listener) {
        this.listener = listener;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        // Before the binding exists, initView applies the stored value instead.
        if (binding != null) {
            ((DialogModifyPeopleBinding) binding).etInput.setInputType(inputType);
        }
    }

    public interface OnPeopleModifiedListener {
        void onConfirmed(String text);
    }
}
