package com.alipay.mapp.content.log;

import com.alipay.log.LogDelegate;

/**
 * Routes the external logger into Logger2. debug, info and warn all map to debug level, and every
 * method returns 0.
 */
public class LogBridge implements LogDelegate {

    @Override
    public int debug(String tag, String message) {
        // tag and message pass through format, so a '%' in the message may trip the format
        // fallback.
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
        // The given throwable is not logged. A new Throwable is passed as a format argument, which
        // message formatting ignores unless the message has a placeholder.
        Logger2.logDebugTagged(tag, message, new Throwable());
        return 0;
    }
}
