package com.alipay.iot.sdk.h;

import android.content.Context;

// Stand-in for the Alipay IoT device SDK's hardware module (the device service is not on this host).
public class HardwareApiImpl implements HardwareApi {
    @Override
    public void initialize(Context context, String appKey) {
    }
}
