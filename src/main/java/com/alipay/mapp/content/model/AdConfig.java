/*
 * Holds ad tuning values as public fields with defaults, and only Builder can create an instance.
 * The caller sets the builder's public config field directly, and build returns that same object.
 * Several fields, such as scrollGuardRatio, smoothFactor, preloadEnabled and forceFallback, have
 * no getter, and toString renders the whole object as JSON text through fastjson.
 */
package com.alipay.mapp.content.model;

import com.alibaba.fastjson.JSON;

/**
 * 配置类
 * 
 */
public class AdConfig {
    public long updateInterval = 10000; // 更新间隔
    public boolean enabled = false; // 启用开关
    public long cacheDuration = 600; // 缓存时长
    public long retryInterval = 1000; // 重试间隔
    /**
     * 900 * 1024 * 1024 is computed in int arithmetic (943,718,400) before it is widened to long;
     * it fits below Integer.MAX_VALUE, but a factor above 2047 would overflow first.
     */
    public long maxCacheSize = 900 * 1024 * 1024; // 最大缓存大小
    public long timeout = 2000; // timeout
    public int maxConcurrent = -1; // 最大并发请求

    public boolean autoPlay = true;
    public int preloadCount = 2;
    public int playMode = 1;

    public int frameRate = 35; // 帧率
    public int bufferSize = 500;

    public float scale = 1.0f; // 默认缩放倍数，不进行缩放
    public boolean preloadEnabled = false; // 是否使用预加载

    public float threshold = 0.05f;
    public float scrollGuardRatio = 0.775f;
    public float step = 0.0075f;

    public boolean looping = true;
    public int limit = 300;
    public boolean muted = true;
    public float smoothFactor = 0.01875f;

    public boolean forceFallback = false;

    public long getUpdateInterval() {
        return updateInterval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public float getScale() {
        return scale;
    }

    public float getThreshold() {
        return threshold;
    }

    public float getStep() {
        return step;
    }

    public boolean isLooping() {
        return looping;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public String toString() {
        // fastjson builds the text from the object's properties, so adding fields or getters
        // changes the output.
        return JSON.toJSONString(this);
    }

    /**
     * Private, so instances come only from Builder.
     */
    private AdConfig() {}

    public static class Builder {
        /**
         * Created once in the constructor, and build returns this same instance rather than a
         * copy, so later writes through the builder still reach the built config.
         */
        public AdConfig config;

        public Builder() {
            config = new AdConfig();
        }

        public AdConfig build() {
            return config;
        }
    }
}
