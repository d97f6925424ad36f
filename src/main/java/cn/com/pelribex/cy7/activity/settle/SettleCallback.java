package cn.com.pelribex.cy7.activity.settle;

/**
 * Callback through which a settle screen reports messages and hands over orders.
 */
public interface SettleCallback {
    void notifyMessage(String message);
    /**
     * Returns whether the order was handled; ssIds is a single string.
     */
    boolean handleOrder(String ssIds, String cardNo, Long ssId, String vipCardNo);
}
