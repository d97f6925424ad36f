/*
 * A base logger that filters by priority and leaves the actual output to subclasses; each method
 * returns -1 when filtered out, and otherwise returns what the subclass returns.
 */
package com.alipay.zoloz.smile2pay.quadetia;

import android.util.Log;

public abstract class LogPrinter {

    /**
     * Private with no setter here, so it stays at VERBOSE and no call is filtered.
     */
    private int level = Log.VERBOSE;


    public int debug(String tag, String msg) {
        return level <= Log.DEBUG ? printDebug(tag, msg) : -1;
    }

    public int warn(String tag, Throwable e) {
        return level <= Log.WARN ? printWarn(tag, Log.getStackTraceString(e)) : -1;
    }

    public int error(String tag, Throwable e) {
        return level <= Log.ERROR ? printError(tag, Log.getStackTraceString(e)) : -1;
    }

    public abstract int printDebug(String tag, String msg);

    public abstract int printWarn(String tag, String msg);

    public abstract int printError(String tag, String msg);
}
