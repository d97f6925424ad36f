package cn.com.pelribex.cy7.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 确认取消对话框: ConfirmDialog with a cancel button before the confirm button.
 */
public class ConfirmCancelDialog extends ConfirmDialog {
    private String cancelText = "取消";
    private boolean buttonInLine;
    private View.OnClickListener cancelListener;

    private Button btnCancel;
    private LinearLayout buttons;

    public static ConfirmCancelDialog newInstance() {
        return new ConfirmCancelDialog();
    }

    @Override
    protected void addButtons(LinearLayout buttons) {
        this.buttons = buttons;
        btnCancel = addButton(buttons, v -> onButton(cancelListener, v));
        super.addButtons(buttons);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (btnCancel != null) {
            btnCancel.setText(cancelText);
            buttons.setOrientation(buttonInLine ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
    }

    /**
     * Null or empty keeps the current label.
     */
    public void setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
        bindViews();
    }

    /**
     * True puts the two buttons side by side, false one above the other.
     */
    public void setButtonInLine(boolean buttonInLine) {
        this.buttonInLine = buttonInLine;
        bindViews();
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
