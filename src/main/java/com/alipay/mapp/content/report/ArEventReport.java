/*
 * Builds the ar_event analytics event from the ad id, the AR event name, a start timestamp and
 * volume state, as caret-separated pairs with audible sent as 1 or 0.
 */
package com.alipay.mapp.content.report;

/**
 * AR事件打点
 * ar_event
 *
 */

public class ArEventReport extends ReportBase {
    public ArEventReport() {
        super("ar_event");
    }

    public String adId;

    public String arEvent;
    public long tsStart;

    // 音量
    public int curVolume;
    public int maxVolume;
    public boolean audible;

    @Override
    public String toQueryString() {
        return String.format("ad_id=%s^ar_event=%s^ts_start=%d^cur_vol=%d^max_vol=%d^audible=%d",
                adId, arEvent, tsStart, curVolume, maxVolume, audible ? 1 : 0);
    }
}
