/*
 * Thin wrappers over android.util.Log that format the message with String.format and prefix the
 * tag; for example debug("Foo", "%s up", "svc") logs "svc up" under the tag "LogUtil2_Foo".
 */
package com.alipay.iot.util;

import android.util.Log;

public class LogUtil2 {
    public static final String tag = LogUtil2.class.getSimpleName();

    public static void debug(String tagPostfix, String formatString, Object... args) {
        String debugLog = String.format(formatString, args);
        Log.d(tag + '_' + tagPostfix, debugLog);
    }

    public static void error(String tagPostfix, String formatString, Object... args) {
        String debugLog = String.format(formatString, args);
        Log.e(tag + '_' + tagPostfix, debugLog);
    }
}
