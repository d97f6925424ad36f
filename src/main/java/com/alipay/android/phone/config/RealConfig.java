/*
 * Holds integer tuning values for the renderer, each with a default. Each applyX method parses one
 * ConfigItem through parseValue and writes its field only when a number came out, so unreadable
 * input leaves the current value in place. markUpdated and isExpired track how fresh the whole
 * object is, using lastUpdateTime as a wall-clock timestamp.
 */
package com.alipay.android.phone.config;

import android.text.TextUtils;

import com.alipay.android.phone.util.Ant3DLog;

/**
 * 配置model类
 */
public class RealConfig {
    public int mode = 0;

    public int quality = 0;

    /**
     * Starts at -1, while most other fields start at 0; a failed parse keeps this default.
     */
    public int level = -1;

    public int frameRate = 0;

    public int renderAGameSync = 0;

    public int ant3DReleaseSync = 0;

    public int cacheSize = 0;

    public int maxCache = 0;

    public int threads = 0;

    public int priority = 1;

    public int fallback = 1;

    /**
     * The defaults of 15 here and 800 for timeout survive whenever applyMaxFps or applyTimeout
     * cannot parse its item.
     */
    public int maxFps = 15;

    public int timeout = 800;

    /**
     * 数据更新时间，超过15分钟即过期。
     */
    public long lastUpdateTime = 0;

    private void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Every applyX method has this shape: a null result from parseValue (null target, null item,
     * or unreadable content) skips the setter and does not reset the field.
     */
    public static void applyMode(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setMode(value);
        }
    }

    private void setQuality(int quality) {
        this.quality = quality;
    }

    public static void applyQuality(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setQuality(value);
        }
    }

    private void setLevel(int level) {
        this.level = level;
    }

    public static void applyLevel(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setLevel(value);
        }
    }

    private void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public static void applyFrameRate(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setFrameRate(value);
        }
    }

    private void setRenderAGameSync(int renderAGameSync) {
        // Of all the setters, only this one and setAnt3DReleaseSync log the value they receive.
        Ant3DLog.info("XRealConfig", "setRenderAGameSync config = " + renderAGameSync);
        this.renderAGameSync = renderAGameSync;
    }

    public static void applyRenderAGameSync(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setRenderAGameSync(value);
        }
    }

    private void setAnt3DReleaseSync(int ant3DReleaseSync) {
        Ant3DLog.info("XRealConfig", "setAnt3DReleaseSync config = " + ant3DReleaseSync);
        this.ant3DReleaseSync = ant3DReleaseSync;
    }

    public static void applyAnt3DReleaseSync(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setAnt3DReleaseSync(value);
        }
    }


    private void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public static void applyCacheSize(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setCacheSize(value);
        }
    }

    private void setMaxCache(int maxCache) {
        this.maxCache = maxCache;
    }

    public static void applyMaxCache(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setMaxCache(value);
        }
    }

    private void setThreads(int threads) {
        this.threads = threads;
    }

    public static void applyThreads(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setThreads(value);
        }
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    public static void applyPriority(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setPriority(value);
        }
    }

    private void setMaxFps(int maxFps) {
        this.maxFps = maxFps;
    }

    public static void applyMaxFps(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setMaxFps(value);
        }
    }

    private void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public static void applyTimeout(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setTimeout(value);
        }
    }

    private void setFallback(int fallback) {
        this.fallback = fallback;
    }

    public static void applyFallback(RealConfig xRealConfig, ConfigItem config) {
        Integer value = parseValue(xRealConfig, config);
        if (value != null) {
            xRealConfig.setFallback(value);
        }
    }

    /**
     * 解析配置字段，取"|"分隔后的第二段作为整数值
     */
    public static Integer parseValue(RealConfig xRealConfig, ConfigItem config) {
        // Returns null before splitting when either argument is null, the content is empty, or the
        // content has no pipe character.
        if (xRealConfig == null || config == null || TextUtils.isEmpty(config.content)
                || !config.content.contains("|")) {
            return null;
        }

        // split takes a regex, so the pipe is escaped. Trailing empty pieces are dropped: "a|12|x"
        // gives ["a","12","x"] and yields 12, "|5" gives ["","5"] and yields 5, and "a|" gives
        // ["a"], whose length of 1 makes the method return null.
        String[] spans = config.content.split("\\|");
        try {
            if (spans.length > 1) {
                // Only the second piece is read and later pieces are ignored. A non-numeric or
                // space-padded piece such as "a|b" or "a| 7" throws NumberFormatException, which
                // is logged below before null is returned.
                return Integer.parseInt(spans[1]);
            }
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable("XRealConfig", "parseConfig exp", e);
        }
        return null;
    }

    /**
     * 标记更新时间，0表示从未更新。
     */
    public void markUpdated() {
        // Wall-clock milliseconds, so isExpired compares against the same clock.
        this.lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * 数据是否过期：从未更新或距上次更新超过15分钟即视为过期。
     */
    public boolean isExpired() {
        // Expired when the time was never set (0 or less) or the gap exceeds 900000 ms. For
        // example, marked at T, checked at T+900000 gives false and at T+900001 gives true.
        // Math.abs makes a clock that moved back by more than 15 minutes count as expired as well.
        return !(lastUpdateTime > 0 && Math.abs(System.currentTimeMillis() - lastUpdateTime) <= 900000);
    }

    /**
     * 获取质量配置项。
     */
    public int getQuality() {
        return this.quality;
    }

    /**
     * 获取帧率配置项。
     */
    public int getFrameRate() {
        return this.frameRate;
    }




    /**
     * 获取Ant3D释放同步配置项。
     */
    public int getAnt3DReleaseSync() {
        return this.ant3DReleaseSync;
    }

    /**
     * 获取缓存数配置项。
     */
    public int getMaxCache() {
        return this.maxCache;
    }

    /**
     * 获取Fps限制配置项。
     */
    public int getMaxFps() {
        return this.maxFps;
    }

    /**
     * 获取超时配置项。
     */
    public int getTimeout() {
        return this.timeout;
    }
}
