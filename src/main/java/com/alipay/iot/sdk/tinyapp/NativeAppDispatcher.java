/*
 * TinyAppTypes module that forwards to the TinyAppAdapter singleton: initialize subscribes to tiny
 * app updates, and reregisterAll replays stored tiny app registrations.
 */
package com.alipay.iot.sdk.tinyapp;

import android.content.Context;

import com.alipay.iot.sdk.adapter2.TinyAppAdapter;

/**
 * 监听小程序状态
 */
public class NativeAppDispatcher implements TinyAppTypes {
    @Override
    public void initialize(Context context, String packageName) {
        TinyAppAdapter.getInstance().onTinyAppUpdate(context, packageName);
    }

    public void reregisterAll() {
        TinyAppAdapter.getInstance().reregisterAll();
    }
}
