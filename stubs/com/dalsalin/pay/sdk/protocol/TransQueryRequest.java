package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/** Stand-in for the payment app protocol request (missing from the sources): transaction query, sent as JSON. */
public class TransQueryRequest extends BaseRequest {
    public static String parse(TransQueryRequest request) {
        return JSON.toJSONString(request);
    }
}
