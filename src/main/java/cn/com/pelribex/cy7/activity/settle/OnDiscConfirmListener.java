package cn.com.pelribex.cy7.activity.settle;

/**
 * Confirm callback of {@link DiscScaleDialog}: the entered amount, the auth code and the chosen
 * reason id and text; returns whether the dialog may close.
 */
public interface OnDiscConfirmListener {
    boolean onConfirm(String money, String authCode, Long memCode, String memId);

    // the dialog's notify (mobile auth) button: the amount typed, to be authorised by phone
    default void onAuthRequest(String money) {
    }
}
