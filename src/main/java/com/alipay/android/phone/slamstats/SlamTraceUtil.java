/*
 * Static hooks for key/value stats, timing, render marks and sensor records, whose bodies do
 * nothing, so callers may invoke them at any point without effect. Only the three put methods are
 * synchronized on the class. The public arrays and map are never written here, so they keep their
 * initial zeros and stay empty.
 */
package com.alipay.android.phone.slamstats;

import android.hardware.Sensor;
import android.os.Bundle;

import java.util.HashMap;

//交互指标统计（当前为空实现）
public class SlamTraceUtil {
    public static final long[] startTimes = {0, 0};
    public static final long[] startTimes3 = {0, 0,0};
    public static final long[] counters = {0, 0};
    public static final int[] counters3 = {0, 0, 0};
    public static HashMap<String, Bundle> bundles = new HashMap<>();


    public static synchronized void putIntValue(String key, String value, int intValue) {
    }

    public static synchronized void putLongValue(String key, String value, long longValue) {
    }

    public static synchronized void putStringValue(String key, String value, String strValue) {
    }

    public static void resetStats() {
    }

    public static void startTiming() {
    }

    public static void stopTiming() {
    }

    public static void markRenderStart() {
    }
    public static void markRenderEnd() {
    }

    public static void recordSensor(Sensor sensor) {
    }

    public static void flushStats() {
    }
}
