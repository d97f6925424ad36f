/*
 * Callbacks a payment class uses to report success, failure or an unsupported device.
 */
package cn.com.pelribex.devices.pay;

public interface OnPayListener {
    void paySuccess(String message, String tradeNo);
    void payError(String error);

    /**
     * 设备版本过低，不支持调用SDK
     */
    void notSupport();
}
