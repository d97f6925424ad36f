/*
 * Plugin module implementation whose initialize takes the context and SDK version but does
 * nothing.
 */
package com.alipay.iot.sdk.plugin;

import android.content.Context;

/**
 * Plugin模块实现
 */
public class PluginImpl implements PluginApi{

    @Override
    public void initialize(Context context, String sdkVersion) {
    }
}
