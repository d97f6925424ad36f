package com.alipay.mobile.base.config;

// Stand-in for the Alipay mobile framework (not on this host): its remote config service.
public interface ConfigService {
    String getConfig(String key);
}
