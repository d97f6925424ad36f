/*
 * Lifecycle notifications for an ad: prepare, session ready, play, pause and finish, each carrying
 * the request or the session it concerns.
 */
package com.alipay.mapp.content.model;

/**
 * 广告生命周期回调接口
 * 
 */
public interface AdCallback {
    void onPrepare(AdRequest request);

    void onSessionReady(AdSession session);

    void onPlay(AdRequest request);

    void onPause(AdRequest request);

    void onFinish(AdRequest request);
}
