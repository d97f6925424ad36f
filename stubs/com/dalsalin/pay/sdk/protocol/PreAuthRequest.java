package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/** Stand-in for the payment app protocol request (missing from the sources): pre-authorisation, sent as JSON. */
public class PreAuthRequest extends BaseRequest {
    public static String parse(PreAuthRequest request) {
        return JSON.toJSONString(request);
    }
}
