package com.alipay.iot.sdk.firmware;

import com.alipay.iot.sdk.ModuleInitializer;

// Stand-in for the Alipay IoT device SDK's firmware module (the device service is not on this host).
public interface FirmwareApi extends ModuleInitializer {
}
