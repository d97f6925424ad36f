package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

/**
 * 用于服务调用返回时调用
 *
 */
public interface ResponseListener {

    /**
     * BPaaS处理完成时返回结果
     */
    void onResponse(BPaaSResponse response);

    /**
     * 处理过程中的事件回调通知
     */
    void onEvent(String bid, String dataId, Bundle result);

}
