package com.alipay.iot.sdk.config;

import com.alipay.iot.sdk.ModuleInitializer;

// Stand-in for the Alipay IoT device SDK's network module (the device service is not on this host).
public interface NetworkApi extends ModuleInitializer {
}
