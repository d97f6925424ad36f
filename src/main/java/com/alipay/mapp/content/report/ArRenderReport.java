/*
 * Builds the ar_render event from ad position and id, start, unpack-end and display-end
 * timestamps, and render status, joined as caret-separated key=value pairs.
 */
package com.alipay.mapp.content.report;

/**
 * AR渲染打点
 * ar_render
 *
 */

public class ArRenderReport extends ReportBase {
    public ArRenderReport() {
        super("ar_render");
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
        // String.format prints a null adPos or adId as the text null.
        return String.format("ad_pos=%s^ad_id=%s^ts_start=%d^ts_unpackend=%d^ts_displayend=%d^rs=%d",
                adPos, adId, tsStart, tsUnpackEnd, tsDisplayEnd, renderStatus);
    }
}
