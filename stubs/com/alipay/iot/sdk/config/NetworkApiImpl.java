package com.alipay.iot.sdk.config;

import android.content.Context;

// Stand-in for the Alipay IoT device SDK's network module (the device service is not on this host).
public class NetworkApiImpl implements NetworkApi {
    @Override
    public void initialize(Context context, String appKey) {
    }
}
