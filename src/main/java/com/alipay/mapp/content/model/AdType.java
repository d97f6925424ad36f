package com.alipay.mapp.content.model;

/**
 * 广告类型枚举
 * 
 */
public enum AdType {
    IMAGE_VIDEO, // 图片/视频
    LONG_TERM_MIX, // 长期混播
    FLOAT_BAR // 漂浮条
}
