package com.alipay.iot.config;

// Stand-in for the Alipay IoT device SDK's build feature flags; debug logging stays off (the device service is not on this host).
public final class FeatureFlags {
    public static final boolean enabled = false;
}
