/*
 * Holds the data fetched for one ad, plus tracking URLs and request headers kept in a list and a
 * map that are created with the object.
 */
package com.alipay.mapp.content.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告资源信息
 * 
 */
public class AdResource {
    public String adId;
    public String url;
    public String title;
    public String resourceType;
    public String localPath;

    public List<String> trackingUrls = new ArrayList<>();
    public Map<String, String> headers = new HashMap<>();

    public List<String> getTrackingUrls() {
        return trackingUrls;
    }

    /**
     * Copies the entries into the existing list and does not keep the caller's list. A null
     * argument leaves the current URLs untouched.
     */
    public void setTrackingUrls(List<String> trackingUrls) {
        if (trackingUrls != null) {
            this.trackingUrls.clear();
            this.trackingUrls.addAll(trackingUrls);
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Requires non-empty adId, url and title; localPath and resourceType are not checked.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(adId) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title);
    }
}
