/*
 * Shows a confirm dialog with one line of text and cancel/confirm buttons. The text can be set
 * before or after the view exists. Cancel dismisses the dialog. Confirm only calls the listener
 * and does not dismiss, so closing after confirm is left to that listener.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.DialogChangeItemBinding;

public class ChangeItemDialog extends BaseDialogFragment {

    private View.OnClickListener confirmListener;
    private String text;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    /**
     * Builds the dialog with empty arguments.
     */
    public static ChangeItemDialog newInstance() {
        // The arguments bundle is empty; the text is passed through setText instead.
        Bundle args = new Bundle();
        ChangeItemDialog fragment = new ChangeItemDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        ((DialogChangeItemBinding) binding).tvText.setText(text);
        ((DialogChangeItemBinding) binding).tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((DialogChangeItemBinding) binding).tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after confirm unless the listener dismisses it.
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
            }
        });
    }

    //@formatter:off
    protected DialogChangeItemBinding inflateBinding(LayoutInflater inflater) {
        return DialogChangeItemBinding.inflate(inflater);
    }
    //@formatter:on

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setText(String text) {
        // The value is stored for initView and also written straight into the view when the
        // binding already exists, so a later call updates a dialog that is already showing.
        this.text = text;
        if (binding != null && ((DialogChangeItemBinding) binding).tvText != null) {
            ((DialogChangeItemBinding) binding).tvText.setText(text);
        }
    }
}
