package com.alipay.iot.sdk.distribution;

import com.alipay.iot.api.appdistribution.ITinyAppHandleCallback;

/**
 * 监听小程序状态
 */
public abstract class TinyAppCallbackStub extends ITinyAppHandleCallback.Stub {
}
