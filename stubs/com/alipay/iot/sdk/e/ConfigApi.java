package com.alipay.iot.sdk.e;

import com.alipay.iot.sdk.ModuleInitializer;
import com.alipay.iot.sdk.config.ConfigChangeListener;

// Stand-in for the Alipay IoT device SDK's config module; no device config service, so no change is ever reported (the device service is not on this host).
public interface ConfigApi extends ModuleInitializer {
    void registerListener(String appId, ConfigChangeListener listener);
}
