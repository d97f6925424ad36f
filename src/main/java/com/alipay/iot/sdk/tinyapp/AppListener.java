package com.alipay.iot.sdk.tinyapp;

import com.alipay.iot.sdk.ModuleInitializer;

/**
 * 响应小程序事件
 */
public interface AppListener extends ModuleInitializer {

}
