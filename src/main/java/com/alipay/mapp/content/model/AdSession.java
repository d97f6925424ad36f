/*
 * Ties a token, a resource, a context and a result callback into one ad session.
 */
package com.alipay.mapp.content.model;

import android.content.Context;

/**
 * 广告会话信息
 * 
 */
public class AdSession {
    public String token;
    public AdResource resource;
    public Context context;
    public ResultCallback callback;
    public String sessionId;

    /**
     * Also requires the resource to be complete; token and sessionId are not checked.
     */
    public boolean isReady() {
        return context != null && callback != null && resource != null && resource.isComplete();
    }
}
