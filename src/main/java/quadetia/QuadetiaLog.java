/*
 * Writes info and debug messages under one fixed tag through Log.e, so both appear at error level.
 */
package quadetia;

import android.util.Log;

public class QuadetiaLog {
    public static void logDebug(String msg) {
        log("QUADETIA", msg);
    }

    public static void logInfo(String msg) {
        log("QUADETIA", msg);
    }

    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}
