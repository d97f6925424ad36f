/*
 * Forwards log messages to a native logger and passes the level as the ordinal of LogLevel, so
 * debug sends 1, info 2 and error 3. Reordering or inserting enum constants changes the integers
 * native code receives.
 */
package com.alipay.iot.sdk.log;

public class Logger {
    enum LogLevel {
        LOC_LOG_LVL_VBS,    // verbose
        LOC_LOG_LVL_DBG,    // debug
        LOC_LOG_LVL_INF,    // information
        LOC_LOG_LVL_WRN,    // warning
        LOC_LOG_LVL_ERR,    // error
        LOC_LOG_LVL_FTL,    // fatal
    }

    private static native void nativeLog(String tag, int level, String msg);

    public static void debug(String tag, String msg) {
        nativeLog(tag, LogLevel.LOC_LOG_LVL_DBG.ordinal(), msg);
    }

    public static void info(String tag, String msg) {
        nativeLog(tag, LogLevel.LOC_LOG_LVL_INF.ordinal(), msg);
    }

    public static void error(String tag, String msg) {
        nativeLog(tag, LogLevel.LOC_LOG_LVL_ERR.ordinal(), msg);
    }
}
