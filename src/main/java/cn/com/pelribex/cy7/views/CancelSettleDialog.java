package cn.com.pelribex.cy7.views;

import android.view.View;

/**
 * 取消结算提示框: the notice shown when a scan payment is left without a refund; its one button
 * closes it and runs the listener. Written from its callers (ScanPayFragment, ScanMorePayFragment,
 * ShowPicFragment).
 */
public class CancelSettleDialog extends ConfirmDialog {

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmListener(listener);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        setConfirmListener(listener);
    }
}
