package com.alipay.mapp.content.display;

/**
 * 暴露事件类型
 */
public enum DisplayEvent {
    /**
     * 开始暴露
     */
    DISPLAY_START,
    /**
     * 结束暴露
     */
    DISPLAY_END,
    /**
     * 停止暴露
     */
    DISPLAY_STOP
}
