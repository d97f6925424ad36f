/*
 * Builds the sauce prompt on top of ConfirmCancelDialog and folds its two buttons into a single
 * yes/no callback.
 */
package cn.com.pelribex.cy7.views;

import cn.com.pelribex.cy7.utils.NumberFormatUtils;

/**
 * 加小料提示: the bill still needs the given quantity of sauce; confirm answers true, cancel false.
 */
public class AddSourceDialog extends ConfirmCancelDialog {

    public interface OnSourceConfirmListener {
        void onSourceConfirm(boolean confirmAddSource);
    }

    public static AddSourceDialog newInstance(Double qty) {
        AddSourceDialog dialog = new AddSourceDialog();
        dialog.setMessage("还需添加小料" + NumberFormatUtils.formatTwoDecimalsTrimmed(qty) + "份，是否添加？");
        return dialog;
    }

    public AddSourceDialog setOnSourceConfirmListener(OnSourceConfirmListener listener) {
        // Both buttons report to the one listener, and the dialog closes after either, because
        // ConfirmDialog.onButton dismisses once the listener returns.
        setConfirmListener(v -> listener.onSourceConfirm(true));
        setCancelListener(v -> listener.onSourceConfirm(false));
        return this;
    }
}
