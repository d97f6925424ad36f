package com.alipay.mapp.content.display;

import com.alipay.mapp.content.client.model.AdEvent;
import com.alipay.mapp.content.client.model.ContentItem;
import com.alipay.mapp.content.model.AdType;

import java.util.List;

/**
 * 内容SDK内部的广告获取与上报接口
 */
public interface AdApi {
    /**
     * 直接获取指定缓存区的广告内容
     *
     * @param adSpaceId 缓存区
     * @param type      广告类型
     * @return 广告内容
     */
    ContentItem fetchAd(String adSpaceId, AdType type);

    /**
     * 直接获取指定位置缓存区的多个广告内容
     *
     * @param position 具体位置，唯一标识
     * @return 广告内容集合
     */
    List<ContentItem> fetchAllAds(String position);

    /**
     * 通知广告系统下线
     */
    void deactivateSystem();

    /**
     * 上报广告暴露/消失事件
     *
     * @param event 暴露事件：开始/消失
     * @param ad    广告内容
     */
    void reportAdEvent(DisplayEvent event, ContentItem ad);

    /**
     * 上报广告缓存各个环节的耗时
     *
     * @param adEvent 事件
     */
    void reportAdCycle(AdEvent adEvent);
}
