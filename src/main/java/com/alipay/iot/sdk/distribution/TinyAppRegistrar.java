/*
 * Module contract for registering a tiny app callback by appId, returning the service's result
 * code.
 */
package com.alipay.iot.sdk.distribution;

import android.support.annotation.NonNull;

import com.alipay.iot.sdk.ModuleInitializer;

/**
 * 注册小程序支持
 */
public interface TinyAppRegistrar extends ModuleInitializer {
    int registerTinyApp(@NonNull String appId, @NonNull TinyAppCallbackStub callback);
}
