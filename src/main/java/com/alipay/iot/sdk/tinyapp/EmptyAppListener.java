/*
 * No-op AppListener: initialize accepts the context and package name and does nothing.
 */
package com.alipay.iot.sdk.tinyapp;

import android.content.Context;

/**
 * 空实现
 */
public class EmptyAppListener implements AppListener {
    @Override
    public void initialize(Context context, String packageName) {

    }
}
