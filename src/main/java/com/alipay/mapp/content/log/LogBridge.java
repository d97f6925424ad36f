/*
 * Adapts the LogDelegate interface to Logger2, so outside log calls reach the same Android log and
 * relay path. Debug, info and warn all go to debug level; error and errorWithThrowable go to error
 * level. Each method returns 0.
 */
package com.alipay.mapp.content.log;

import com.alipay.log.LogDelegate;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogBridge implements LogDelegate {

    @Override
    public int debug(String tag, String message) {
        // message is passed as a format string with no arguments, so any '%' in it is still
        // interpreted by String.format.
        Logger2.logDebugTagged(tag, message);
        return 0;
    }

    @Override
    public int info(String tag, String message) {
        Logger2.logDebugTagged(tag, message);
        return 0;
    }

    @Override
    public int warn(String tag, String message) {
        Logger2.logDebugTagged(tag, message);
        return 0;
    }

    @Override
    public int error(String tag, String message) {
        Logger2.logErrorTagged(tag, message);
        return 0;
    }

    @Override
    public int errorWithThrowable(String tag, String message, Throwable throwable) {
        // The given throwable's stack trace is appended to the message and logged at error level.
        Logger2.logErrorTagged(tag, message + stackTraceOf(throwable));
        return 0;
    }

    /**
     * Gives an empty string for null; otherwise a newline followed by the full printed trace, so
     * the trace starts on its own line.
     */
    private static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return "\n" + writer.toString();
    }
}
