package com.alipay.iot.sdk.appconfig;

import com.alipay.iot.sdk.ModuleInitializer;

/**
 * apps配置文件变化
 */
public interface ConfigListener extends ModuleInitializer {
}
