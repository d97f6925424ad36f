package cn.com.pelribex.cy7.views;

import android.view.View;

/**
 * 美团券重新核销确认框: a confirm/cancel dialog; confirming resubmits the verify request
 * (VerifyMeiTuanActivity). Written from its one caller.
 */
public class ReVerifyMeituanDialog extends ConfirmCancelDialog {

    public static ReVerifyMeituanDialog newInstance() {
        ReVerifyMeituanDialog dialog = new ReVerifyMeituanDialog();
        dialog.setMessage("是否重新核销？");
        return dialog;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmListener(listener);
    }
}
