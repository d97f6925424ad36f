package cn.com.pelribex.cy7.views;

/**
 * The dialog shown when the bill could not be loaded in time: a ConfirmCancelDialog with the
 * timeout message, whose confirm button retries. Written from its callers.
 */
public class TimeOutDialog extends ConfirmCancelDialog {

    public static TimeOutDialog newInstance() {
        TimeOutDialog dialog = new TimeOutDialog();
        dialog.setMessage("请求超时，请重试");
        return dialog;
    }
}
