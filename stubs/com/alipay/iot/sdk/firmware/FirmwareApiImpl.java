package com.alipay.iot.sdk.firmware;

import android.content.Context;

// Stand-in for the Alipay IoT device SDK's firmware module (the device service is not on this host).
public class FirmwareApiImpl implements FirmwareApi {
    @Override
    public void initialize(Context context, String appKey) {
    }
}
