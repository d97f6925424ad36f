package cn.com.pelribex.cy7.views;

import cn.com.pelribex.cy7.utils.NumberFormatUtils;

/**
 * Asks whether the sauces the bill still needs are added: the listener gets true on confirm and
 * false on cancel (AddOrderActivity, FunctionFragment).
 */
public class AddSourceDialog extends ConfirmCancelDialog {

    public interface OnSourceConfirmListener {
        void onSourceConfirm(boolean confirm);
    }

    public static AddSourceDialog newInstance(Double qty) {
        AddSourceDialog dialog = new AddSourceDialog();
        dialog.setTitle("添加酱料");
        dialog.setMessage("需添加酱料 " + NumberFormatUtils.formatTwoDecimalsTrimmed(qty == null ? 0D : qty) + " 份，是否添加？");
        dialog.setButtonInLine(true);
        return dialog;
    }

    public AddSourceDialog setOnSourceConfirmListener(OnSourceConfirmListener listener) {
        setConfirmListener(v -> listener.onSourceConfirm(true));
        setCancelListener(v -> listener.onSourceConfirm(false));
        return this;
    }
}
