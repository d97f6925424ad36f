/*
 * Describes one ad asset: its kind, remote url, local path, loaded flag, id and a free-form map of
 * extra parameters.
 */
package com.alipay.mapp.content.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告素材信息
 * 
 */
public class AdMaterial {
    public MaterialType type;
    public String url;
    public String path;
    /**
     * Starts non-null, and getExtras returns this live map rather than a copy.
     */
    public Map extras = new HashMap<>(); // 额外参数
    public boolean loaded = false;
    public long materialId;

    public enum MaterialType {
        IMAGE,
        VIDEO,
        AR,
        TRANSPARENT_VIDEO,
        H5
    }

    public Map getExtras() {
        return extras;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }
}
