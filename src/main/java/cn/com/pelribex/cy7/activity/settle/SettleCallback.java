package cn.com.pelribex.cy7.activity.settle;

/**
 * Callback through which a settle screen reports messages and hands over orders.
 */
public interface SettleCallback {
    void notifyMessage(String message);
    /**
     * Returns whether the entered value was accepted.
     */
    boolean handleOrder(String value, String authCode, Long reasonId, String reasonInfo);
}
