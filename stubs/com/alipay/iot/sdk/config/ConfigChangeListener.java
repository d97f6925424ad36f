package com.alipay.iot.sdk.config;

// Stand-in for the Alipay IoT device SDK's config change callback (the device service is not on this host).
public interface ConfigChangeListener {
    void onChanged(String key, String value);
}
