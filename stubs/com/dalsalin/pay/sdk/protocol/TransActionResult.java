package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/** Stand-in for the payment app protocol transaction answer (missing from the sources), read from its JSON. */
public class TransActionResult extends ActionResult {
    public static TransActionResult parse(String resultStr) {
        return JSON.parseObject(resultStr, TransActionResult.class);
    }
}
