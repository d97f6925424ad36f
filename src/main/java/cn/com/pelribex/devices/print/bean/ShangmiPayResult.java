/*
 * Holds a payment result code and message behind getters only; nothing in the class assigns either
 * field.
 */
package cn.com.pelribex.devices.print.bean;

/**
 * 商米支付结果（"sunmi.payment.action.result" 广播的内容），resultCode 为 "T00" 时支付成功
 */
public class ShangmiPayResult {
    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
