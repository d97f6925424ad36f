/*
 * Storage module implementation whose initialize ignores its context and config.
 */
package com.alipay.iot.sdk.storage;

import android.content.Context;

public class StorageListenerImpl implements StorageListener {
    @Override
    public void initialize(Context context, String config) {

    }
}
