package com.alipay.iot.sdk.h;

import com.alipay.iot.sdk.ModuleInitializer;

// Stand-in for the Alipay IoT device SDK's hardware module (the device service is not on this host).
public interface HardwareApi extends ModuleInitializer {
}
