/*
 * Holds one resolved device config entry (its selected key, level, default value and content) and
 * a timestamp after which it counts as expired.
 */
package com.alipay.android.phone.config;

public class ConfigItem {
    public String configKey = "";
    public long lastUpdateTime = 0;
    public String level = "";
    public String defaultVal = "";
    public String content = "";

    public ConfigItem(String key) {
        configKey = key;
    }

    public boolean isExpired() {
        // 720 * 60 * 1000 = 43,200,000 ms, or 12 hours. The absolute value makes a clock moved
        // backwards also count as expired, and a timestamp of 0 from invalidate is always expired.
        return Math.abs(System.currentTimeMillis() - lastUpdateTime) > 720 * 60 * 1000;
    }

    public void markUpdated() {
        lastUpdateTime = System.currentTimeMillis();
    }

    public void invalidate() {
        lastUpdateTime = 0L;
    }

    @Override
    public String toString() {
        return "DeviceConfig{" +
                "configKey=" + configKey +
                ", lastUpdateTime=" + lastUpdateTime +
                ", level=" + level +
                ", defaultVal=" + defaultVal +
                ", content=" + content +
                '}';
    }
}
