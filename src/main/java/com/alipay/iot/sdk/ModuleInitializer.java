/*
 * Contract for modules that need the context and app key at start-up.
 */
package com.alipay.iot.sdk;

import android.content.Context;

public interface ModuleInitializer {
    void initialize(Context context, String appKey);
}
