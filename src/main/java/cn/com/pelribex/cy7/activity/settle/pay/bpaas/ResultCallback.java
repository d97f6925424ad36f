/*
 * Callback pair delivering a code on its own, or a code together with its result text.
 */
package cn.com.pelribex.cy7.activity.settle.pay.bpaas;

public interface ResultCallback {
    void onCode(String code);
    void onResult(String code, String result);
}
