/*
 * OTA module type with a nested, memberless update callback interface.
 */
package com.alipay.iot.sdk.ota;

import com.alipay.iot.sdk.ModuleInitializer;

public interface OtaApi extends ModuleInitializer {

    interface OtaUpdateCallback {
    }
}
