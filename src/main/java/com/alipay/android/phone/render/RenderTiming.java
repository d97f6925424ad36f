/*
 * Frames taking 50 ms or more count as slow; latency log tags get an _LTime suffix.
 */
package com.alipay.android.phone.render;

public class RenderTiming {
    /**
     * 是否属于绘制慢帧
     */
    public static boolean isSlowFrame(long time) {
        return time >= 50;
    }

    /**
     * 绘制用例 slow 时间tag 处理
     */
    public static String latencyTag(String base) {
        return base + "_LTime";
    }
}
