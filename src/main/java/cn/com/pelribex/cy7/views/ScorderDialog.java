package cn.com.pelribex.cy7.views;

/**
 * 扫码点单 prompt: the cart goes to the scan-code order either way; confirm also prints it
 * (AddOrderActivity and ShopCardFragment pass true/false as the print flag).
 */
public class ScorderDialog extends ConfirmCancelDialog {

    public static ScorderDialog newInstance() {
        ScorderDialog dialog = new ScorderDialog();
        dialog.setTitle("扫码点单");
        dialog.setMessage("扫码点单下单，是否打印？");
        dialog.setButtonInLine(true);
        return dialog;
    }
}
