/*
 * Builds the ltm_ad event from ad position, a numeric ad id, a type and start and end timestamps.
 * The tsStart and tsEnd keys keep camel case, unlike the other reports.
 */
package com.alipay.mapp.content.report;

/**
 * ltm 资源打点
 * ltm_ad
 *
 */
public class LtmAdReport extends ReportBase {
    public LtmAdReport() {
        super("ltm_ad");
    }

    public long adId;
    public String adPos;
    public String type;
    public long tsStart;
    public long tsEnd;

    @Override
    public String toQueryString() {
        return String.format("ad_pos=%s^ad_id=%d^type=%s^tsStart=%d^tsEnd=%d", adPos, adId, type,
                             tsStart, tsEnd);
    }

}
