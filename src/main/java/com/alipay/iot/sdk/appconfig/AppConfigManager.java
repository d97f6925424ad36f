/*
 * Module initializer for app configuration changes. initialize subscribes this instance's
 * subscriber to the "rpcAppConfigUpdate" IPC topic through the SDK's IPC client, with ConfigEvent
 * as the payload type.
 */
package com.alipay.iot.sdk.appconfig;

import android.content.Context;

import com.alipay.iot.sdk.IotSdk;
import com.alipay.iot.sdk.ipc.IpcSubscriber;
import com.alipay.iot.service.proto.ConfigEvents;

import java.util.HashMap;
import java.util.Map;

/**
 * apps配置文件变化
 */
public class AppConfigManager implements ConfigListener {
    private Map<String, Object> configs = new HashMap<>();
    private IpcSubscriber subscriber = new IpcSubscriber() {
    };
    @Override
    public void initialize(Context context, String packageName) {
        IotSdk.getInstance().getIpcClient().subscribe("rpcAppConfigUpdate", subscriber, ConfigEvents.ConfigEvent.class);
    }
}
