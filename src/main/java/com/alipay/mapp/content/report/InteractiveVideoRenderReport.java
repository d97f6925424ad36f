/*
 * Builds the interactive_video_render event from ad position and id, three render timestamps and
 * render status.
 */
package com.alipay.mapp.content.report;

/**
 * 互动视频渲染打点
 * interactive_video_render
 *
 */

public class InteractiveVideoRenderReport extends ReportBase {
    public InteractiveVideoRenderReport() {
        super("interactive_video_render");
    }

    public String adPos; // 广告位
    public String adId;

    // 时间戳
    public long tsStart;
    public long tsUnpackEnd;
    public long tsDisplayEnd;

    // 状态指标
    public int renderStatus;

    @Override
    public String toQueryString() {
        // Uses the same keys and order as the ar_render event; only the event name passed to
        // ReportBase differs.
        return String.format("ad_pos=%s^ad_id=%s^ts_start=%d^ts_unpackend=%d^ts_displayend=%d^rs=%d",
                adPos, adId, tsStart, tsUnpackEnd, tsDisplayEnd, renderStatus);
    }
}
