/*
 * Callback that reports once whether SDK start-up finished successfully.
 */
package com.alipay.iot.sdk;

public interface InitCallback {
    void onInitFinished(boolean success);
}
