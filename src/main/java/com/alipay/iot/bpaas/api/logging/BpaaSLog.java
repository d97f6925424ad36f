/*
 * Static logging front end that puts "BpaaS_" before every tag and routes each call to one shared
 * BaseLogger. That logger is the nested logcat implementation, which also puts the current
 * thread's name in brackets before the text. For example, info("Init", "ok") on thread main logs
 * tag "BpaaS_Init" with the text "[main]: ok". The int returned by the logger is dropped.
 */
package com.alipay.iot.bpaas.api.logging;

import android.util.Log;

public final class BpaaSLog {

    /**
     * Every static method goes through this one instance, created when the class loads.
     */
    private static BaseLogger logger = new AndroidLogger();

    public static void debug(String tag,String info) {
        logger.debug("BpaaS_"+tag, info);
    }

    public static void info(String tag,String info) {
        logger.info("BpaaS_"+tag, info);
    }

    public static void warn(String tag,String info) {
        logger.warn("BpaaS_"+tag, info);
    }

    public static void warn(String tag,Throwable tr) {
        logger.warn("BpaaS_"+tag, tr);
    }

    public static void error(String tag,String info){
        logger.error("BpaaS_"+tag, info);
    }

    public static void error(String tag,Throwable tr) {
        logger.error("BpaaS_"+tag, tr);
    }

    public static void error(String tag,String info, Throwable tr) {
        logger.error("BpaaS_"+tag, info, tr);
    }

    public static void info(String tag,Throwable tr) {
        // BaseLogger has no info overload that takes a Throwable, so the stack trace is turned
        // into text here and logged at info priority.
        logger.info("BpaaS_"+tag, Log.getStackTraceString(tr));
    }

    public static void exception(String tag,String info, Throwable tr) {
        // Takes the same path as the three-argument error method, so the message and the stack
        // trace end up in one printError call.
        logger.error("BpaaS_"+tag, info, tr);
    }
    private final static class AndroidLogger extends BaseLogger {
        @Override
        public int printDebug(String tag, String info) {
            return Log.d(tag, "["+Thread.currentThread().getName()+"]: "+ info);
        }

        @Override
        public int printInfo(String tag, String info) {
            return Log.i(tag, "["+Thread.currentThread().getName()+"]: "+ info);
        }

        @Override
        public int printWarn(String tag, String info) {
            return Log.w(tag, "["+Thread.currentThread().getName()+"]: "+ info);
        }

        @Override
        public int printError(String tag, String info) {
            return Log.e(tag, "["+Thread.currentThread().getName()+"]: "+ info);
        }
    }
}
