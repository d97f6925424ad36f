package com.alipay.iot.sdk.distribution;

import com.alipay.iot.service.config.ConfigChangedCallback;

/**
 * 监听配置变化
 */
public abstract class DistributionListenerStub extends ConfigChangedCallback.Stub {
}
