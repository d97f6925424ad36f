/*
 * Models an unpacked bundle directory that should hold a "normal" file, an "active" file and a
 * JSON "conf" file, and turns the ratios in conf into pixel sizes for the current screen. The
 * constructor records the path and screen size, then parses conf with fastjson into BundleConfig.
 * config stays null when that file is missing, empty or unparsable. isReady needs both media files
 * and a valid config, and the size getters return 0 whenever the config check fails.
 */
package com.alipay.mapp.content.a.a.a.a.bundle;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.util.FileUtil;
import com.alipay.mapp.content.util.UiUtils;

import java.io.File;

public class InteractiveVideoBundle {
    /**
     * Read once in the constructor; every getter multiplies against these stored values.
     */
    public int screenWidth;
    public int screenHeight;
    public String bundlePath;
    public BundleConfig config;
    /**
     * Filled from conf by field name; the four ratios are fractions that the getters multiply by
     * screen width or height.
     */
    public static class BundleConfig {
        public float widthRatio;
        public float heightRatio;
        public float leftRatio;
        public float topRatio;
        public int duration;
    }

    private boolean isConfigValid(BundleConfig cfg) {
        if (cfg == null) {
            return false;
        }

        // The checks are negated comparisons, so a NaN ratio also fails, because any comparison
        // with NaN is false.
        if (!(cfg.heightRatio > 0) ||
                !(cfg.widthRatio > 0) ||
                !(cfg.leftRatio >= 0) ||
                !(cfg.topRatio >= 0)) {
            return false;
        }

        return true;
    }

    private void loadConfig() {
        String confPath = bundlePath + File.separator + "conf";
        File confFile = new File(confPath);

        if (!confFile.exists()) {
            Logger2.logErrorTagged("InteractiveVideoBundle", "config file not exist %s", confPath);
            return ;
        }

        String content = FileUtil.readFileAsString(confFile);
        if (TextUtils.isEmpty(content)) {
            Logger2.logErrorTagged("InteractiveVideoBundle", "empty config %s", confPath);
            return ;
        }

        Logger2.logDebugTagged("InteractiveVideoBundle", "get config %s", content);
        try {
            config = JSON.parseObject(content, BundleConfig.class);
        } catch (Exception e) {
            Logger2.logErrorTagged("InteractiveVideoBundle", "invalid config %s", confPath);
            // On a parse error config is reset to null, which makes isReady false and every size
            // getter return 0.
            config = null;
        }
    }

    public InteractiveVideoBundle(Context context, String path) {
        bundlePath = path;
        screenWidth = UiUtils.getScreenWidth(context);
        screenHeight = UiUtils.getScreenHeight(context);

        loadConfig();
    }

    public boolean isReady() {
        // Only existence is checked, so either path may be a file or a directory.
        File normalFile = new File(getNormalPath());
        if (!normalFile.exists()) {
            return false;
        }

        File activeFile = new File(getActivePath());
        if (!activeFile.exists()) {
            return false;
        }

        return isConfigValid(config);
    }

    public int getDuration() {
        // A zero or negative duration from conf falls back to 10000.
        if(config.duration<=0){
            return 10000;
        }
        return config.duration;
    }
    public int getWidth() {
        // Example: widthRatio 0.5 on a 1080 px wide screen gives 540; the int cast truncates, so
        // 0.333 × 1080 = 359.64 becomes 359.
        return isConfigValid(config) ? (int) (config.widthRatio * screenWidth) : 0;
    }

    public int getHeight() {
        return isConfigValid(config) ? (int) (config.heightRatio * screenHeight) : 0;
    }

    public int getLeft() {
        return isConfigValid(config) ? (int) (config.leftRatio * screenWidth) : 0;
    }

    public int getTop() {
        return isConfigValid(config) ? (int) (config.topRatio * screenHeight) : 0;
    }

    public String getNormalPath() {
        return bundlePath + File.separator + "normal";
    }

    public String getActivePath() {
        return bundlePath + File.separator + "active";
    }
}
