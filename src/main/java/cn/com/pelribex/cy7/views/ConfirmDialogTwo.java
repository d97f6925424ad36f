package cn.com.pelribex.cy7.views;

/**
 * 提示对话框: a message with one confirm button; callers dismiss it themselves after a delay.
 */
public class ConfirmDialogTwo extends ConfirmDialog {

    public static ConfirmDialogTwo newInstance() {
        return new ConfirmDialogTwo();
    }
}
