package com.alipay.iot.sdk.distribution;

import com.alipay.iot.api.appdistribution.INativeAppHandleCallback;

/**
 * 原生应用回调
 */
public abstract class NativeAppCallbackStub extends INativeAppHandleCallback.Stub{
}
