package cn.com.pelribex.cy7.activity.settle.pay.bpaas;

import com.alipay.iot.bpaas.api.service.a_2;

/**
 * Adds barcode capture and error callbacks on top of the raw response and event callbacks
 * inherited from a_2.
 */
public interface BPaaSListener extends a_2 {
    /** 收到 CAPTURE 状态事件时回调 */
    void onCapture(String barCode, String tradeId);
    /** 出错 */
    void onError(String errCode, String errMsg);
}
