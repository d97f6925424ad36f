/*
 * Common base for analytics events. Each subclass supplies an event name and a caret-separated
 * query string. report queues a task on the shared thread pool; the task prefixes the static
 * device info and sends the name and value through ContentClient's asynchronous analysisRelay
 * call. setDeviceInfo should run first, or the value starts with the text null.
 */
package com.alipay.mapp.content.report;

import android.os.Build;

import com.alipay.mapp.content.client.ContentClient;
import com.alipay.mapp.content.client.model.BaseResponse2;
import com.alipay.mapp.content.client.model.ConfigRequest;
import com.alipay.mapp.content.util.ThreadPool;

public abstract class ReportBase {
    public String eventName;
    /**
     * Static and shared by every report; set by setDeviceInfo.
     */
    public static String deviceInfo;

    public ReportBase(String event){
        eventName = event;
    }
    /**
     * 设置设备信息，子类上报时复用
     * @param packageName 容器包名
     * @param sdkVersion 依赖的sdk版本
     */
    public static void setDeviceInfo(String packageName, String sdkVersion) {
        // Reads the OS release and device model from Build, so the string reflects the running
        // device.
        deviceInfo = String.format("os=Android^osv=%s^mdl=%s^sdkv=%s^pkg=%s",
                Build.VERSION.RELEASE, Build.MODEL, sdkVersion, packageName);
    }

    /**
     * 子类实现转换为queryString的字符串，^分隔kv对，k=v
     */
    public abstract String toQueryString();

    /**
     * toQueryString runs when the pool executes the task, not when report is called, so fields
     * changed in between are what gets sent.
     */
    public Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            final String eventValue = deviceInfo + "^" + toQueryString();
            ContentClient.callAsync("analysisRelay", BaseResponse2.class,
                    new ContentClient.FuncRequestor<ConfigRequest, BaseResponse2>() {

                @Override
                public ConfigRequest createRequest() {
                    ConfigRequest request = new ConfigRequest();
                    request.name = eventName;
                    request.value = eventValue;
                    return request;
                }

                @Override
                public void onResult(BaseResponse2 baseResponse) {
                }
            });
        }
    };

    /**
     * 执行上报
     */
    public void report() {
        ThreadPool.INS.execute(reportTask);
    }
}
