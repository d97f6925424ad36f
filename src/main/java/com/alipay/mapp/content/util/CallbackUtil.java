/*
 * Calls a result callback with a success flag and a message, and does nothing when the callback is
 * null.
 */
package com.alipay.mapp.content.util;

import com.alipay.mapp.content.model.ResultCallback;

public class CallbackUtil {
    public static void onResult(ResultCallback callback, boolean result, String msg) {
        if (callback != null) {
            callback.onResult(result, msg);
        }
    }
}
