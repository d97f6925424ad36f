/*
 * Static logging front end. Each method sends the message to the installed delegate and returns
 * its result. With no delegate it writes to the LoggerFactory trace logger and returns 0.
 * setDelegate swaps the sink, and null restores the trace-logger path.
 */
package com.alipay.log;

import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class Logger2 {
    /**
     * Read on every call, so setting it redirects all later messages from every method here.
     */
    public static LogDelegate delegate;

    /**
     * Delegate that writes to android.util.Log at the matching level and returns 0; the shown
     * methods reach it only if it is passed to setDelegate.
     */
    public static LogDelegate fallbackDelegate = new LogDelegate() {
        @Override
        public int debug(String tag, String msg) {
            Log.d(tag, msg);
            return 0;
        }

        @Override
        public int info(String tag, String msg) {
            Log.i(tag, msg);
            return 0;
        }

        @Override
        public int warn(String tag, String msg) {
            Log.w(tag, msg);
            return 0;
        }

        @Override
        public int error(String tag, String msg) {
            Log.e(tag, msg);
            return 0;
        }

        @Override
        public int errorWithThrowable(String tag, String msg, Throwable e) {
            Log.e(tag, msg, e);
            return 0;
        }
    };

    public static void setDelegate(LogDelegate delegate) {
        Logger2.delegate = delegate;
    }

    /**
     * Send a DEBUG log message
     */
    public static int debug2(String tag, String msg) {
        int ret = 0;
        if (delegate != null) {
            ret = delegate.debug(tag, msg);
        } else {
            // The trace logger's return value is not read, so this path yields 0.
            LoggerFactory.getTraceLogger().debug(tag, msg);
        }
        return ret;
    }

    /**
     * Send a INFO log message
     */
    public static int info2(String tag, String msg) {
        int ret = 0;
        if (delegate != null) {
            ret = delegate.info(tag, msg);
        } else {
            LoggerFactory.getTraceLogger().info(tag, msg);
        }
        return ret;
    }

    /**
     * Send a WARN log message
     */
    public static int warn2(String tag, String msg) {
        int ret = 0;
        if (delegate != null) {
            ret = delegate.warn(tag, msg);
        } else {
            LoggerFactory.getTraceLogger().warn(tag, msg);
        }
        return ret;
    }

    /**
     * Send a ERROR log message
     */
    public static int error2(String tag, String msg) {
        int ret = 0;
        if (delegate != null) {
            ret = delegate.error(tag, msg);
        } else {
            LoggerFactory.getTraceLogger().error(tag, msg);
        }
        return ret;
    }

    /**
     * Send a ERROR log message contains throwable stack info
     */
    public static int errorWithThrowable(String tag, String msg, Throwable e) {
        int ret = 0;
        if (delegate != null) {
            // The throwable travels with the message on both paths.
            ret = delegate.errorWithThrowable(tag, msg, e);
        } else {
            LoggerFactory.getTraceLogger().error(tag, msg, e);
        }
        return ret;
    }
}
