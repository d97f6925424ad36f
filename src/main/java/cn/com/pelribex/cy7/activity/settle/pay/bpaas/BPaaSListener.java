package cn.com.pelribex.cy7.activity.settle.pay.bpaas;

import com.alipay.iot.bpaas.api.service.ResponseListener;

/**
 * Adds barcode capture and error callbacks on top of the raw response and event callbacks
 * inherited from ResponseListener.
 */
public interface BPaaSListener extends ResponseListener {
    /** 收到 CAPTURE 状态事件时回调 */
    void onCapture(String barCode, String tradeId);
    /** 出错 */
    void onError(String errCode, String errMsg);
}
