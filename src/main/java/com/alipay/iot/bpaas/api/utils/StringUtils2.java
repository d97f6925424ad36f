/*
 * Null-safe emptiness check: a null or zero-length CharSequence counts as empty.
 */
package com.alipay.iot.bpaas.api.utils;

public final class StringUtils2 {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
