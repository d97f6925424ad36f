package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/** Stand-in for the payment app protocol request (missing from the sources): void of a pre-authorisation completion, sent as JSON. */
public class PreAuthCompleteVoidRequest extends BaseRequest {
    public static String parse(PreAuthCompleteVoidRequest request) {
        return JSON.toJSONString(request);
    }
}
