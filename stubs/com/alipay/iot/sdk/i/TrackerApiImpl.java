package com.alipay.iot.sdk.i;

import android.content.Context;

// Stand-in for the Alipay IoT device SDK's tracker module (the device service is not on this host).
public class TrackerApiImpl implements TrackerApi {
    @Override
    public void initialize(Context context, String appKey) {
    }
}
