package com.alipay.iot.sdk.f;

import android.content.Context;

// Stand-in for the Alipay IoT device SDK's upgrade module (the device service is not on this host).
public class UpgradeApiImpl implements UpgradeApi {
    @Override
    public void initialize(Context context, String appKey) {
    }
}
