/*
 * Fills a bound layout with optional texts and wires its confirm, cancel and close controls. The
 * setters only store values and initView reads them, so they must be called before initView runs
 * to show. A null or empty text leaves the layout's own text in place. The confirm and cancel
 * buttons run their listener and then dismiss, while the close icon dismisses without running
 * either listener.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.DialogVerifyErrorBinding;

/**
 * Why a member verification cannot apply (dialog_verify_error): title, reason and two buttons.
 * Written from its caller, VerifyVipActivity. Either button closes the dialog after its listener.
 */
public class VerifyErrorDialog extends BaseDialogFragment {

    private String title;
    private String reason;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public static VerifyErrorDialog newInstance() {
        VerifyErrorDialog fragment = new VerifyErrorDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DialogVerifyErrorBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The base class is used here as a raw type, so its binding is cast to this layout's
        // binding class before its views can be reached.
        DialogVerifyErrorBinding b = (DialogVerifyErrorBinding) binding;
        if (!TextUtils.isEmpty(title)) b.titleText.setText(title);
        if (!TextUtils.isEmpty(reason)) b.tipText.setText(reason);
        if (!TextUtils.isEmpty(positiveText)) b.confirmButton.setText(positiveText);
        if (!TextUtils.isEmpty(negativeText)) b.cancelButton.setText(negativeText);
        b.confirmButton.setOnClickListener(v -> {
            if (positiveListener != null) positiveListener.onClick(v);
            dismiss();
        });
        b.cancelButton.setOnClickListener(v -> {
            if (negativeListener != null) negativeListener.onClick(v);
            dismiss();
        });
        b.closeIcon.setOnClickListener(v -> dismiss());
    }

    /**
     * Takes effect only at the next initView; on a dialog that is already shown, calling it does
     * not change the title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setOnPositiveClick(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setOnNegativeClick(View.OnClickListener listener) {
        this.negativeListener = listener;
    }
}
