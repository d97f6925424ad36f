/*
 * Receives init results: success, or failure carrying an error code string.
 */
package com.alipay.iot.bpaas.api;

// 初始化结果回调
public interface InitCallback {
    void onInitSuccess();
    void onInitFailure(String errorCode);
}
