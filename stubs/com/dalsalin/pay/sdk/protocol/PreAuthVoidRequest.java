package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/** Stand-in for the payment app protocol request (missing from the sources): void of a pre-authorisation, sent as JSON. */
public class PreAuthVoidRequest extends BaseRequest {
    public static String parse(PreAuthVoidRequest request) {
        return JSON.toJSONString(request);
    }
}
