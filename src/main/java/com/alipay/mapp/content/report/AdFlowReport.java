/*
 * Builds the ad_flow analytics event. Public fields hold ad identity, fetch, start, stop and end
 * timestamps, render status and volume state. toQueryString joins them into caret-separated
 * key=value pairs, and the free-form extraParams JSON is flattened into the same format and
 * appended at the end.
 */
package com.alipay.mapp.content.report;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告打点
 * ad_flow
 *
 */

public class AdFlowReport extends ReportBase {
    public AdFlowReport() {
        super("ad_flow");
    }

    public String sbiz;
    public long adId;
    public long adDuration;
    public long adType;
    public String adMtype;
    public String adPos;

    // 时间戳
    public long tssTime;
    public long fetchTime;
    public long startTime;
    public long stopTime;
    public long endTime;

    // 状态指标
    public int renderStatus;

    // 音量
    public int curVolume;
    public int maxVolume;
    public boolean audible;

    // 额外参数，JSON格式
    public String extraParams;

    /**
     * Parses extraParams into a LinkedHashMap so entries keep their JSON order, then emits
     * key=value^ for each one, writing the text null for a null or empty value. For example,
     * {"a":1,"b":""} gives a=1^b=null^. An empty extraParams yields "". On an exception the stack
     * trace is printed and the text built so far is returned.
     */
    private String buildExtraParams() {
        String result = "";
        try {
            if (!TextUtils.isEmpty(extraParams)) {
                Map<String, Object> map = JSONObject.parseObject(extraParams, LinkedHashMap.class);
                if (map != null) {
                    Iterator<String> keyIter = map.keySet().iterator();
                    String key;
                    String value;
                    while (keyIter.hasNext()) {
                        key = keyIter.next();
                        Object raw = map.get(key);
                        value = raw == null ? null : String.valueOf(raw);
                        result += key + "=" + (TextUtils.isEmpty(value) ? "null" : value) + "^";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String toQueryString() {
        // The tss and rs keys are passed in as %s arguments. audible is sent as 1 or 0. The output
        // always ends with a caret, because the fixed part ends with one and each extra pair
        // carries its own.
        return String.format(
                "sbiz=%s^ad_id=%d^ad_dur=%d^ad_type=%d^ad_mtype=%s^ad_pos=%s^%s=%d^tsad_fetch=%d^tsad_start=%d^tsad_stop=%d^tsad_end=%d^%s=%d^cur_vol=%d^max_vol=%d^audible=%d^%s",
                sbiz, adId, adDuration, adType, adMtype, adPos, "tss", tssTime, fetchTime, startTime,
                stopTime, endTime, "rs", renderStatus,
                curVolume, maxVolume, audible ? 1 : 0, buildExtraParams());
    }
}
