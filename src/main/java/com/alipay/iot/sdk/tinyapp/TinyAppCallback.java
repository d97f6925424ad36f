package com.alipay.iot.sdk.tinyapp;

import java.util.List;

/**
 * 小程序回调通知
 */
public interface TinyAppCallback {
    /**
     * 小程序开启/停止
     */
    void onTinyAppStateChanged(List<TinyAppTypes.TinyAppInfo2> infos);
}
