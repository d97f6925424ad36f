/*
 * Shows a confirm/cancel dialog: the setters keep the message, button labels, close-button flag
 * and click handlers in fields, and initView applies them to the ConfirmPeopleBinding views.
 * setMessage and setShowClose also write straight to the views once binding exists, so they work
 * before or after the dialog is built. The other setters only store values, so they must be called
 * before initView runs. Confirm and cancel run their listener first and then dismiss; the close
 * button dismisses without calling either listener.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.ConfirmPeopleBinding;

/**
 * 确定/取消对话框
 */
public class ConfirmPeopleDialog extends BaseDialogFragment {

    // 强制实现抽象方法
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        // Delegates to inflateBinding so that a subclass override still yields the concrete
        // ConfirmPeopleBinding type.
        return inflateBinding(inflater);
    }

    private String message;
    private SpannableString styledMessage;
    private boolean showClose;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    /**
     * The arguments bundle is empty; all settings travel in fields set after creation, not in
     * arguments.
     */
    public static ConfirmPeopleDialog newInstance() {
        Bundle args = new Bundle();
        ConfirmPeopleDialog fragment = new ConfirmPeopleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        ((ConfirmPeopleBinding) binding).btnConfirm.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            dismiss(); // 点击后自动关闭
        });
        ((ConfirmPeopleBinding) binding).btnCancel.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
            dismiss(); // 点击后自动关闭
        });
        // Empty or null values leave the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            ((ConfirmPeopleBinding) binding).tvMessage.setText(message);
        }
        // Runs after the plain message, so a non-empty styledMessage replaces message when both
        // are set.
        if (!TextUtils.isEmpty(styledMessage)) {
            ((ConfirmPeopleBinding) binding).tvMessage.setText(styledMessage);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            ((ConfirmPeopleBinding) binding).btnConfirm.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            ((ConfirmPeopleBinding) binding).btnCancel.setText(negativeText);
        }
        ((ConfirmPeopleBinding) binding).btnClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        ((ConfirmPeopleBinding) binding).btnClose.setOnClickListener(v -> {
            // Calls neither listener, and closes even if the fragment state has already been
            // saved.
            dismissAllowingStateLoss();
        });
    }

    protected ConfirmPeopleBinding inflateBinding(LayoutInflater inflater) {
        return ConfirmPeopleBinding.inflate(inflater);
    }

    // Setter方法
    public void setMessage(String message) {
        this.message = message;
        if (binding != null) {
            ((ConfirmPeopleBinding) binding).tvMessage.setText(message);
        }
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        if (binding != null) {
            ((ConfirmPeopleBinding) binding).btnClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        }
    }

    public void setPositiveText(String text) {
        this.positiveText = text;
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }
}
