package com.alipay.iot.sdk.adapter;

import com.alipay.iot.sdk.ModuleInitializer;

/**
 * 适配器模块
 */
public interface AdapterApi extends ModuleInitializer {

}
