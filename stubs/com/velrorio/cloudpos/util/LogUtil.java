package com.velrorio.cloudpos.util;

import android.util.Log;

/** Stand-in for the cloud POS SDK log (missing from the sources). */
public class LogUtil {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
