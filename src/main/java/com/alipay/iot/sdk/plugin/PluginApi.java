package com.alipay.iot.sdk.plugin;

import com.alipay.iot.sdk.ModuleInitializer;

/**
 * Plugin模块
 */
public interface PluginApi extends ModuleInitializer{

}
