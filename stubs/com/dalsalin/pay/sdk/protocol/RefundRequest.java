package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/** Stand-in for the payment app protocol request (missing from the sources): refund, sent as JSON. */
public class RefundRequest extends BaseRequest {
    public static String parse(RefundRequest request) {
        return JSON.toJSONString(request);
    }
}
