package com.alipay.mapp.content.poster.mixedmedia;

import com.alipay.mapp.content.display.AdItem;

/**
 * 广告海报播放器
 */
public interface PosterPlayer {

    /**
     * 播放
     *
     * @param ad AD
     */
    void open(AdItem ad);

    /**
     * 暂停播放
     *
     * @param ad AD
     */
    void pause(AdItem ad);

    /**
     * 继续播放
     *
     * @param ad AD
     */
    void resume(AdItem ad);

    /**
     * 销毁播放器
     */
    void destroy();

    /**
     * 设置静音标记
     *
     * @param muted 是否静音
     */
    void setMuted(boolean muted);
}
