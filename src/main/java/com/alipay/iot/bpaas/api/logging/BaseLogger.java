/*
 * Filters log calls by a minimum severity and hands the ones that pass to four abstract print
 * methods that a subclass implements. Each public method compares the private level with the
 * matching Log priority constant. It returns the subclass's result, or -1 when the message is
 * dropped. The Throwable variants first turn the exception into its stack-trace text.
 */
package com.alipay.iot.bpaas.api.logging;

import android.util.Log;

public abstract class BaseLogger {

    /*
      V=Log.VERBOSE = 2;
            D=Log.DEBUG   = 3;
            I=Log.INFO	  = 4;
            W=Log.WARN	  = 5;
            E=Log.ERROR	  = 6;
            A=Log.ASSERT  = 7;
     */
    private int level = 2;//Log.VERBOSE

    public BaseLogger() {
        super();
    }

    public int debug(String tag, String info) {
        // level is private and only set where it is declared, so it stays 2. With Log.DEBUG at 3,
        // the test 2 <= 3 passes, and so do the checks at 4, 5 and 6 below; every call reaches its
        // print method.
        return level<=Log.DEBUG? printDebug(tag, info):-1;
    }

    public int info(String tag, String info) {
        return level<=Log.INFO? printInfo(tag, info):-1;
    }

    public int warn(String tag, String info) {
        return level<=Log.WARN? printWarn(tag, info):-1;
    }

    public int warn(String tag, Throwable tr) {
        return level<=Log.WARN? printWarn(tag, Log.getStackTraceString(tr)):-1;
    }

    public int error(String tag, String info) {
        return level<=Log.ERROR? printError(tag, info):-1;
    }

    public int error(String tag, String info, Throwable tr) {
        // The message and the stack trace are joined by one newline, so both go out in a single
        // printError call.
        return level<=Log.ERROR? printError(tag, info+ '\n' + Log.getStackTraceString(tr)):-1;
    }

    public int error(String tag, Throwable tr) {
        return level<=Log.ERROR? printError(tag, Log.getStackTraceString(tr)):-1;
    }

    public abstract int printDebug(String tag, String info);
    public abstract int printInfo(String tag, String info);
    public abstract int printWarn(String tag, String info);
    public abstract int printError(String tag, String info);
}
