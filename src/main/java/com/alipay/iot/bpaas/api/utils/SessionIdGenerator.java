/*
 * Builds a session id from both arguments and the current millisecond time.
 */
package com.alipay.iot.bpaas.api.utils;

public class SessionIdGenerator {
    public static String generateSessionId(String ai, String dv) {
        return "session_" + ai + "_" + dv + "_" + System.currentTimeMillis();
    }
}
