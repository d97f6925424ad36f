/*
 * Process-wide singleton that maps names to ad components and returns a view built by the
 * registered component. getAdView is synchronized, so views for different names are built one call
 * at a time.
 */
package com.alipay.iot.bpaas.api.ad;

import android.view.ViewGroup;

import com.alipay.iot.bpaas.api.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private String tag = this.getClass().getSimpleName();
    public static volatile AdManager instance;
    public volatile Map<String, AdComponent> views = new HashMap<>();

    /**
     * Double-checked lazy init. The instance field is volatile.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    private AdManager() {
    }

    public synchronized ViewGroup getAdView(String adName) {
        // Only the exact name "AdContent" is served; null, empty or any other name returns null
        // before the map is read.
        if (StringUtils2.isEmpty(adName) || !adName.equals("AdContent")) {
            return null;
        }
        // A missing entry yields null; otherwise the component's createView result is returned.
        return views.get(adName) != null ? views.get(adName).createView() : null;
    }
}
