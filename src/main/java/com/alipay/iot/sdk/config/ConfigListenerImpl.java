package com.alipay.iot.sdk.config;

import android.content.Context;

/**
 * Initialization is a no-op; neither argument is stored.
 */
public class ConfigListenerImpl implements ConfigListener  {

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
