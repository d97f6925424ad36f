package com.alipay.iot.sdk.startup;

import android.content.Context;

/**
 * Initialization is a no-op; neither argument is stored.
 */
public class StartupListenerImpl implements StartupListener {

    /**
     * 初始化模块接口
     *
     * @param context android运行时环境 in
     * @param config  配置文件 in
     */
    @Override
    public void initialize(Context context, String config) {

    }
}
