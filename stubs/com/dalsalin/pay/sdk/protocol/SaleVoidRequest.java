package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/** Stand-in for the payment app protocol request (missing from the sources): void of a sale, sent as JSON. */
public class SaleVoidRequest extends BaseRequest {
    public static String parse(SaleVoidRequest request) {
        return JSON.toJSONString(request);
    }
}
