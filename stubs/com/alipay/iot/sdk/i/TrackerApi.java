package com.alipay.iot.sdk.i;

import com.alipay.iot.sdk.ModuleInitializer;

// Stand-in for the Alipay IoT device SDK's tracker module (the device service is not on this host).
public interface TrackerApi extends ModuleInitializer {
}
