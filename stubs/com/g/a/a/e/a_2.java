package com.g.a.a.e;

import android.util.Log;

/**
 * Stand-in for an unidentified logging helper that the HTTP interceptors call under this
 * minified name: it writes each message to the Android debug log.
 */
public class a_2 {
    private static final String TAG = "http";

    public static void a(String msg) {
        Log.d(TAG, msg);
    }
}
