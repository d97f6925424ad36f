/*
 * Builds the poster_smoothness event from slow and total counts plus the minimum, maximum and
 * average values.
 */
package com.alipay.mapp.content.report;

/**
 * 海报流畅度报告
 * poster_smoothness
 *
 */

public class PosterSmoothnessReport extends ReportBase {
    public PosterSmoothnessReport() {
        super("poster_smoothness");
    }

    public String adPos;
    public String adId;
    public String adMtype;

    public int slowCount; // 卡顿次数
    public int totalCount; // 总次数
    public float minValue; //最小值
    public float maxValue; //最大值
    public float avgValue; //均值

    @Override
    public String toQueryString() {
        // %f prints each float with six decimals, so 0.5 becomes 0.500000, and it follows the
        // default locale's decimal separator.
        return String.format("ad_pos=%s^ad_id=%s^ad_mtype=%s^slow_c=%d^total_c=%d^min=%f^max=%f^avg=%f",
                adPos, adId, adMtype, slowCount, totalCount, minValue, maxValue, avgValue);
    }
}
