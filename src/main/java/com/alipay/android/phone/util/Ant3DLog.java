/*
 * Thin static wrappers over Logger2 that add the Ant3D_ prefix to each tag. The throwable variants
 * go to Logger2.errorWithThrowable, and logThrowable chooses between that and a plain error entry.
 */
package com.alipay.android.phone.util;

import com.alipay.log.Logger2;

public class Ant3DLog {

    public static int info(String tag, String msg) {
        return Logger2.info2(prefixTag(tag), msg);
    }

    public static final String prefixTag(String tag) {
        // For example, "GameView" becomes "Ant3D_GameView".
        return "Ant3D_" + tag;
    }

    public static int debug(String tag, String msg) {
        return Logger2.debug2(prefixTag(tag), msg);
    }

    /**
     * Verbose has no level of its own and logs at info.
     */
    public static int verbose(String tag, String msg) {
        return Logger2.info2(prefixTag(tag), msg);
    }

    public static int warn(String tag, String msg) {
        return Logger2.warn2(prefixTag(tag), msg);
    }

    public static int error(String tag, String msg) {
        return Logger2.error2(prefixTag(tag), msg);
    }

    public static int error(String tag, String msg, final Throwable e) {
        return errorWithThrowable(tag, msg, e);
    }

    public static int errorWithThrowable(String tag, String msg, final Throwable e) {
        return Logger2.errorWithThrowable(prefixTag(prefixTag(tag)), msg, e);
    }

    public static int logThrowable(String module, String event, final Throwable e) {
        return logThrowable(module, event, e, true);
    }

    /**
     * With print false, the throwable is dropped and only the event text is logged at error level.
     */
    public static int logThrowable(String module, String event, final Throwable e, boolean print) {
        if (print) {
            return errorWithThrowable(module, event, e);
        } else {
            return Logger2.error2(prefixTag(prefixTag(module)), event);
        }

    }

}
