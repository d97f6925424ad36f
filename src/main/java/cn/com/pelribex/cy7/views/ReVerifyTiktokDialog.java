package cn.com.pelribex.cy7.views;

import android.view.View;

/**
 * 抖音券重新核销确认框: a confirm/cancel dialog; confirming resubmits the verify request
 * (TiktokVerifyActivity). Written from its one caller.
 */
public class ReVerifyTiktokDialog extends ConfirmCancelDialog {

    public static ReVerifyTiktokDialog newInstance() {
        ReVerifyTiktokDialog dialog = new ReVerifyTiktokDialog();
        dialog.setMessage("是否重新核销？");
        return dialog;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmListener(listener);
    }
}
