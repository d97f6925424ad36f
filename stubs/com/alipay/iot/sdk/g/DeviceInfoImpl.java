package com.alipay.iot.sdk.g;

import android.content.Context;

// Stand-in for the Alipay IoT device SDK's device info module; with no device every value is unknown (null or 0) (the device service is not on this host).
public class DeviceInfoImpl implements DeviceInfoApi {
    @Override
    public void initialize(Context context, String appKey) {
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public String getAdId() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getLocalPath() {
        return null;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public int getMode() {
        return 0;
    }
}
