/*
 * A two-button dialog with a title and an optional close button. The setters store their values
 * and initView applies them; setTitle and setCloseButtonVisible also update a view that already
 * exists. The button texts take effect only if set before initView runs, while the click listeners
 * are read at click time. Each button calls its listener, if one is set, and then dismisses.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.databinding.DialogPrintGuestBinding;
import cn.com.pelribex.cy7.base.BaseDialogFragment;

/**
 * 打印用户小票Dialog
 */
public class PrintGuestDialog extends BaseDialogFragment {
    private String firstButtonText;
    private String secondButtonText;
    private String titleText;
    private SpannableString titleSpan;
    /**
     * False by default, so the close button stays hidden unless requested.
     */
    private boolean showCloseButton;
    private View.OnClickListener primaryClickListener;
    private View.OnClickListener secondaryClickListener;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    public static PrintGuestDialog newInstance() {
        // The arguments are an empty Bundle; all configuration goes through the setters.
        final Bundle args = new Bundle();
        final PrintGuestDialog dialog = new PrintGuestDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initView() {
        ((DialogPrintGuestBinding) binding).btnPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (primaryClickListener != null) {
                    primaryClickListener.onClick(view);
                }
                // Dismisses even with no listener set, so both buttons always close the dialog.
                dismiss();
            }
        });
        ((DialogPrintGuestBinding) binding).btnSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondaryClickListener != null) {
                    secondaryClickListener.onClick(view);
                }
                dismiss();
            }
        });
        // Null or empty values keep the layout's default title.
        if (!TextUtils.isEmpty(titleText)) {
            ((DialogPrintGuestBinding) binding).tvTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(titleSpan)) {
            ((DialogPrintGuestBinding) binding).tvTitle.setText(titleSpan);
        }
        if (!TextUtils.isEmpty(firstButtonText)) {
            ((DialogPrintGuestBinding) binding).btnPrimary.setText(firstButtonText);
        }
        // Empty button texts leave the layout's labels in place.
        if (!TextUtils.isEmpty(secondButtonText)) {
            ((DialogPrintGuestBinding) binding).btnSecondary.setText(secondButtonText);
        }
        ((DialogPrintGuestBinding) binding).btnClose.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        ((DialogPrintGuestBinding) binding).btnClose.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    protected DialogPrintGuestBinding inflateBinding(LayoutInflater inflater) {
        return DialogPrintGuestBinding.inflate(inflater);
    }

    public void setTitle(String titleText) {
        this.titleText = titleText;
        // Unlike initView, this also writes null or empty titles, which clears tvTitle.
        if (binding != null) {
            ((DialogPrintGuestBinding) binding).tvTitle.setText(titleText);
        }
    }

    public void setCloseButtonVisible(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        if (binding != null) {
            ((DialogPrintGuestBinding) binding).btnClose.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only stored; it has no effect once initView has run.
     */
    public void setFirstButtonText(String text) {
        this.firstButtonText = text;
    }

    public void setSecondButtonText(String text) {
        this.secondButtonText = text;
    }

    /**
     * Read when the button is clicked, so it can be replaced after the dialog is shown.
     */
    public void setPrimaryClickListener(View.OnClickListener listener) {
        this.primaryClickListener = listener;
    }

    public void setSecondaryClickListener(View.OnClickListener listener) {
        this.secondaryClickListener = listener;
    }

}
