package com.alipay.iot.sdk.g;

import com.alipay.iot.sdk.ModuleInitializer;

// Stand-in for the Alipay IoT device SDK's device info module; with no device every value is unknown (null or 0) (the device service is not on this host).
public interface DeviceInfoApi extends ModuleInitializer {
    String getDeviceId();
    int getStatus();
    String getVersion();
    String getAdId();
    String getUrl();
    String getLocalPath();
    String getPackageName();
    int getMode();
}
