/*
 * Shows a message with up to three buttons, keeping settings in fields and applying them to the
 * ConfirmThreeButtonBinding views in initView. The first and second buttons call their listener
 * and then dismiss; the third only calls its listener, so the dialog stays open. Both visibility
 * flags default to false, so the first and third buttons stay hidden unless their setters enable
 * them before initView. The second button's visibility is left to the layout.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.ConfirmThreeButtonBinding;

/**
 * 三按钮确定对话框
 */
public class ConfirmThreeButtonDialog extends BaseDialogFragment {

    // 强制实现抽象方法
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    private String message;
    private SpannableString styledMessage;
    private String firstButtonText;
    private String secondButtonText; // 第二个按钮文字
    private boolean showFirstButton; // 是否显示第一个按钮
    private boolean showThirdButton;

    private View.OnClickListener firstListener;
    private View.OnClickListener secondListener;
    private View.OnClickListener thirdListener;

    /**
     * The arguments bundle is empty; configure the dialog through the setters.
     */
    public static ConfirmThreeButtonDialog newInstance() {
        Bundle args = new Bundle();
        ConfirmThreeButtonDialog fragment = new ConfirmThreeButtonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        ((ConfirmThreeButtonBinding) binding).btnFirst.setOnClickListener(v -> {
            // Listener fields are read at click time; with a null listener the click only
            // dismisses.
            if (firstListener != null) {
                firstListener.onClick(v);
            }
            dismiss(); // 点击后自动关闭
        });
        ((ConfirmThreeButtonBinding) binding).btnSecond.setOnClickListener(v -> {
            if (secondListener != null) {
                secondListener.onClick(v);
            }
            dismiss(); // 点击后自动关闭
        });
        ((ConfirmThreeButtonBinding) binding).btnThird.setOnClickListener(v -> {
            // No dismiss here: closing the dialog after the third button is left to thirdListener.
            if (thirdListener != null) {
                thirdListener.onClick(v);
            }
        });
        if (!TextUtils.isEmpty(message)) {
            ((ConfirmThreeButtonBinding) binding).tvMessage.setText(message);
        }
        // Applied after message, so the styled text wins when both are non-empty.
        if (!TextUtils.isEmpty(styledMessage)) {
            ((ConfirmThreeButtonBinding) binding).tvMessage.setText(styledMessage);
        }
        if (!TextUtils.isEmpty(firstButtonText)) {
            ((ConfirmThreeButtonBinding) binding).btnFirst.setText(firstButtonText);
        }
        if (!TextUtils.isEmpty(secondButtonText)) {
            ((ConfirmThreeButtonBinding) binding).btnSecond.setText(secondButtonText);
        }
        ((ConfirmThreeButtonBinding) binding).btnThird.setVisibility(showThirdButton ? View.VISIBLE : View.GONE);
        ((ConfirmThreeButtonBinding) binding).btnFirst.setVisibility(showFirstButton ? View.VISIBLE : View.GONE);
    }

    protected ConfirmThreeButtonBinding inflateBinding(LayoutInflater inflater) {
        return ConfirmThreeButtonBinding.inflate(inflater);
    }

    // Setter方法
    public void setMessage(String message) {
        // Writes to the view directly when it exists; the other setters only store their value and
        // take effect at initView.
        this.message = message;
        if (binding != null) {
            ((ConfirmThreeButtonBinding) binding).tvMessage.setText(message);
        }
    }

    public void setFirstButtonText(String text) {
        this.firstButtonText = text;
    }

    public void setShowFirstButton(boolean showFirstButton) {
        // Takes effect only if called before initView; the default of false hides the first
        // button.
        this.showFirstButton = showFirstButton;
    }

    public void setShowThirdButton(boolean showThirdButton) {
        // Same rule as setShowFirstButton: set it before the view is built, or the third button
        // stays hidden.
        this.showThirdButton = showThirdButton;
    }

    public void setFirstListener(View.OnClickListener listener) {
        this.firstListener = listener;
    }

    public void setThirdListener(View.OnClickListener listener) {
        this.thirdListener = listener;
    }
}
