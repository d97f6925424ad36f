/*
 * A singleton that turns a MonitorInfo into a flat string map, adds the shared device and caller
 * fields held on the enum, and hands the map to the IoT SDK collector on a background thread. The
 * shared fields are public and read on every report call, so they should be set before reporting.
 * Any left null go into the map as null values.
 */
package com.alipay.mapp.content.display;

import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.util.ThreadPool;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 内容监控信息上报
 */
public enum ContentMonitor {
    INS;

    public String biztid;
    public String appId;
    public String itemId;
    public String deviceSn;
    public String invokerVer;
    public String invokerPkg;
    public String sdkVer;

    private ContentMonitor() {
    }

    public static class MonitorInfo {
        public String seedModule;
        public String seed;
        public String behaviorId;
        /**
         * Extras are copied into the report last, so a key such as appId here replaces the shared
         * value.
         */
        public Map<String, String> extras = new HashMap<>();
    }

    /**
     * Collection runs on ThreadPool, so report returns at once. Any Throwable from the collector
     * call is caught and only logged.
     */
    private void sendReport(final Map<String, String> map) {
        ThreadPool.INS.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    com.alipay.iot.sdk.IotSdk.getInstance().getCollector().collectMap(IoT_AppReport, IoTContent, map);
                } catch (Throwable t) {
                    Logger2.logErrorTagged(TAG, "report error " + t.toString());
                }
            }
        });
    }

    /**
     * Report content monitor info.
     *
     * @param info to report
     */
    public void report(MonitorInfo info) {
        // A null info is logged and dropped, and nothing is sent.
        if (info == null) {
            Logger2.logErrorTagged(TAG, "empty monitorInfo");
            return;
        }

        // Each call builds its own map, which the background task captures, so later reports
        // cannot change one already queued.
        final Map<String, String> map = new HashMap<>();
        //业务时间，yyyy-MM-dd HH:mm:ss:SSS格式
        map.put("bizTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(System.currentTimeMillis()));
        map.put("invokerPkg", invokerPkg);
        map.put("invokerVer", invokerVer);
        map.put("sdkVer", sdkVer);
        map.put("appId", appId);
        map.put("itemId", itemId);
        map.put("deviceSn", deviceSn);
        map.put("biztid", biztid);

        map.put("seedModule", info.seedModule);
        map.put("seed", info.seed);
        map.put("behaviorId", info.behaviorId);
        //拓展字段
        if (info.extras != null && info.extras.size() > 0) {
            map.putAll(info.extras);
        }
        sendReport(map);
    }

    protected static final String TAG = "ContentMonitorManager";
    public static final String IoTContent = "IoTContent";
    public static final String IoT_AppReport = "IoT_AppReport";
}
