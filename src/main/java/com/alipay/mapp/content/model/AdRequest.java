/*
 * Carries what one ad slot request needs: the context and container, the ad id, a timeout, and the
 * callbacks, event listener and interceptor tied to it.
 */
package com.alipay.mapp.content.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * 广告位请求模型
 * 
 */
public class AdRequest {
    public AdType type = AdType.IMAGE_VIDEO;
    public String tag;
    public Context context;
    public ViewGroup container;

    public int timeout = 10000;
    public boolean showLoading = true;

    public String adId;

    public PlaybackCallback playbackCallback;
    public CompletionCallback completionCallback;
    public ResultCallback resultCallback;
    public AdEventListener eventListener;

    public Interceptor2 interceptor;

    public AdRequest(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Valid only when context and container are set and adId is non-empty; TextUtils.isEmpty
     * treats null and "" alike. Timeout, type and callbacks are not checked.
     */
    public boolean isValid() {
        return context != null && container != null && !TextUtils.isEmpty(adId);
    }
}
