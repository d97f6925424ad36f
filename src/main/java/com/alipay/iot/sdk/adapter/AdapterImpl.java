/*
 * Adapter module implementation whose initialize takes the context and SDK version but does
 * nothing.
 */
package com.alipay.iot.sdk.adapter;

import android.content.Context;

/**
 * 适配器模块实现
 */
public class AdapterImpl implements AdapterApi{

    @Override
    public void initialize(Context context, String sdkVersion) {
    }
}
