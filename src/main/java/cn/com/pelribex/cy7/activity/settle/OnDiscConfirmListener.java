package cn.com.pelribex.cy7.activity.settle;

/**
 * Confirm callback of {@link DiscScaleDialog}: the entered amount, the auth code and the chosen
 * reason id and text; returns whether the dialog may close.
 */
public interface OnDiscConfirmListener {
    boolean onConfirm(String money, String authCode, Long memCode, String memId);
}
