/*
 * Reports whether playback is now running or stopped.
 */
package com.alipay.mapp.content.model;

/**
 * 播放回调接口
 * 
 */
public interface PlaybackCallback {
    void onPlayStateChanged(boolean isPlaying);
}
