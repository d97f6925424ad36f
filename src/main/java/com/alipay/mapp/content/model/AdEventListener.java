package com.alipay.mapp.content.model;

import java.util.Map;

/**
 * 广告事件监听器
 * 
 */
public interface AdEventListener {
    /**
     * 广告事件
     * 
     * @param event
     * @param extra
     */
    void onEvent(int event, Map extra);

    /**
     * 广告播放进度
     * 
     * @param material
     * @param index
     * @param currentPosition
     * @param duration
     * @param size
     */
    void onProgress(AdMaterial material, int index, int currentPosition, int duration, int size);
}
