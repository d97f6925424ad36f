package com.alipay.iot.sdk.e;

import android.content.Context;

import com.alipay.iot.sdk.config.ConfigChangeListener;

// Stand-in for the Alipay IoT device SDK's config module; no device config service, so no change is ever reported (the device service is not on this host).
public class ConfigApiImpl implements ConfigApi {
    @Override
    public void initialize(Context context, String appKey) {
    }

    @Override
    public void registerListener(String appId, ConfigChangeListener listener) {
    }
}
