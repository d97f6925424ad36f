package com.velrorio.cloudpos.util;

import android.util.Log;

/** Stand-in for the cloud POS SDK debug log (missing from the sources). */
public class Debug {
    public static void d(String message) {
        Log.d("cloudpos", message);
    }
}
