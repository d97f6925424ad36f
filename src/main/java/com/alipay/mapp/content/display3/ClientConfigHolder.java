/*
 * Enum singleton holding one AdConfig, built from default Builder settings when the enum is first
 * used and rebuilt on each loadConfig call.
 */
package com.alipay.mapp.content.display3;

import com.alipay.mapp.content.model.AdConfig;

public enum ClientConfigHolder {
    INS;

    public static final String TAG = ClientConfigHolder.class.getSimpleName();
    public AdConfig config;

    ClientConfigHolder() {
        loadConfig();
    }

    public void loadConfig() {
        config = new AdConfig.Builder().build();
    }

    public AdConfig getConfig() {
        return config;
    }
}
