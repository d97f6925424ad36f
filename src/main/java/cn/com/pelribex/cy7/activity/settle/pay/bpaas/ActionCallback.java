/*
 * Callback pair reporting that an action finished or failed, with a message on failure.
 */
package cn.com.pelribex.cy7.activity.settle.pay.bpaas;

public interface ActionCallback {
    void onDone();
    void onFail(String msg);
}
