package com.alipay.iot.sdk.lifecycle;

import android.content.Context;

/**
 * Initialization is a no-op, so context and config are ignored.
 */
public class LifecycleListenerImpl implements LifecycleListener {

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
