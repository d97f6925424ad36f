/*
 * Shows a single-button dialog with scrolling content text and an optional icon, keeping values in
 * fields and applying them to the ConfirmScrollBinding views in initView. setContent and
 * setIconRes also update the views directly once binding is non-null. The confirm button runs
 * confirmListener, if any, and then dismisses.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.ConfirmScrollBinding;

/**
 * 单按钮/滚动文本对话框
 */
public class ConfirmScrollDialog extends BaseDialogFragment {

    // 强制实现抽象方法
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    private String content;
    private String buttonText;
    /**
     * Boxed so that null can mean no icon was chosen, which leaves the layout's image in place.
     */
    private Integer iconRes;
    private View.OnClickListener confirmListener;

    /**
     * The arguments bundle is empty; state lives in fields set afterwards.
     */
    public static ConfirmScrollDialog newInstance() {
        Bundle args = new Bundle();
        ConfirmScrollDialog fragment = new ConfirmScrollDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // 按钮点击事件
        ((ConfirmScrollBinding) binding).btnConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss(); // 点击后自动关闭
        });

        // 初始化数据
        if (!TextUtils.isEmpty(buttonText)) ((ConfirmScrollBinding) binding).btnConfirm.setText(buttonText);
        if (!TextUtils.isEmpty(content)) ((ConfirmScrollBinding) binding).tvContent.setText(content);
        if (iconRes != null) ((ConfirmScrollBinding) binding).ivIcon.setImageResource(iconRes);
    }

    protected ConfirmScrollBinding inflateBinding(LayoutInflater inflater) {
        return ConfirmScrollBinding.inflate(inflater);
    }

    // Setter方法
    public void setContent(String content) {
        // Unlike initView, this writes even an empty or null content once the view exists.
        this.content = content;
        if (binding != null) {
            ((ConfirmScrollBinding) binding).tvContent.setText(content);
        }
    }

    /**
     * Like initView, this skips a null iconRes once the view exists, so the layout's icon
     * is kept.
     */
    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        if (binding != null && iconRes != null) {
            ((ConfirmScrollBinding) binding).ivIcon.setImageResource(iconRes);
        }
    }

    /**
     * Read at click time, so it can be replaced while the dialog is showing.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
