/*
 * A static logging facade that prefixes each tag with "Zoloz_" and hands the call to one shared
 * AndroidLogPrinter, which writes to Logcat with the current thread's name ahead of the message;
 * return values are dropped.
 */
package com.alipay.zoloz.smile2pay.quadetia;

import android.util.Log;

public final class ZolozLog {

    private static LogPrinter sPrinter = new AndroidLogPrinter();

    public static void debug(String tag, String msg) {
        sPrinter.debug(getTag(tag), msg);
    }

    public static void warn(String tag, Throwable e) {
        sPrinter.warn(getTag(tag), e);
    }

    public static void error(String tag, Throwable e) {
        sPrinter.error(getTag(tag), e);
    }

    private static String getTag(String module) {
        // For example, module "Ashmen" becomes tag "Zoloz_Ashmen".
        return "Zoloz_" + module;
    }

    private static final class AndroidLogPrinter extends LogPrinter {

        @Override
        public int printDebug(String tag, String msg) {
            // A debug call from the main thread with message "x" prints "[main]: x".
            return Log.d(tag, '[' + Thread.currentThread().getName() + "]: " + msg);
        }

        @Override
        public int printWarn(String tag, String msg) {
            return Log.w(tag, '[' + Thread.currentThread().getName() + "]: " + msg);
        }

        @Override
        public int printError(String tag, String msg) {
            return Log.e(tag, '[' + Thread.currentThread().getName() + "]: " + msg);
        }
    }

}
