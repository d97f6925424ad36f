/*
 * Log sink that Logger2 routes messages to once one is set.
 */
package com.alipay.log;

public interface LogDelegate {
    int debug(String tag, String msg);
    int info(String tag, String msg);
    int warn(String tag, String msg);
    int error(String tag, String msg);
    int errorWithThrowable(String tag, String msg, Throwable e);
}
