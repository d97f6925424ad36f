package com.alipay.iot.sdk.f;

import com.alipay.iot.sdk.ModuleInitializer;

// Stand-in for the Alipay IoT device SDK's upgrade module (the device service is not on this host).
public interface UpgradeApi extends ModuleInitializer {
}
