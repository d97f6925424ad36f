package cn.com.pelribex.cy7.views;

/**
 * 加单成功界面: shows the card number of the item just added; ReadAddFragment dismisses it after a second.
 */
public class AddOrderDialog extends ConfirmDialog {

    public static AddOrderDialog newInstance() {
        return new AddOrderDialog();
    }
}
