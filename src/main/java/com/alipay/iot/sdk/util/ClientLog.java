/*
 * Static logging helpers that tag each message with a client name and format it with
 * String.format. When the feature flag is on, messages go to Android's Log. When it is off, they
 * go to the SDK Logger, and printDebug drops them. An UnsatisfiedLinkError from either sink is
 * printed as a stack trace instead of being thrown.
 */
package com.alipay.iot.sdk.util;

import android.util.Log;

import com.alipay.iot.config.FeatureFlags;
import com.alipay.iot.sdk.log.Logger;

public class ClientLog {
    private final static String tag = ClientLog.class.getSimpleName();
    /**
     * Read once when the class loads, so changing FeatureFlags.enabled later has no effect on this
     * class.
     */
    private static final boolean debugEnabled = FeatureFlags.enabled;

    public static void debug(String clientName, String format, Object... args) {
        // Formatting happens before the try, so a format/argument mismatch throws to the caller
        // rather than being caught.
        String message = String.format(format, args);
        try {
            if (debugEnabled) {
                Log.d(tag + "_" + "Client" + "_" + clientName, message);
            } else {
                Logger.debug(tag + "_" + "Client" + "_" + clientName, message);
            }
        } catch (UnsatisfiedLinkError error) {
            error.printStackTrace();
        }
    }

    public static void info(String clientName, String format, Object... args) {
        try {
            // Formatting is inside the try, but only UnsatisfiedLinkError is caught, so a bad
            // format still reaches the caller.
            String message = String.format(format, args);
            if (debugEnabled) {
                // This tag is "ClientLog_Client_<clientName>", the same as the tags the other
                // levels use.
                Log.i(tag + "_" + "Client" + "_" + clientName, message);
            } else {
                Logger.info(tag + "_" + "Client" + "_" + clientName, message);
            }
        } catch (UnsatisfiedLinkError error) {
            error.printStackTrace();
        }

    }

    /**
     * Logs at info level under the bare "ClientLog" tag, and only when the flag is on; with the
     * flag off it does nothing, not even formatting.
     */
    public static void printDebug(String format, Object... args) {
        try {
            if (debugEnabled) {
                String message = String.format(format, args);
                Log.i(tag, message);
            }
        } catch (UnsatisfiedLinkError error) {
            error.printStackTrace();
        }
    }

    public static void error(String clientName, String format, Object... args) {
        // For example, error("ota", "code %d", 5) logs "code 5" under the tag
        // "ClientLog_Client_ota".
        String message = String.format(format, args);
        try {
            if (debugEnabled) {
                Log.e(tag + "_" + "Client" + "_" + clientName, message);
            } else {
                Logger.error(tag + "_" + "Client" + "_" + clientName, message);
            }
        } catch (UnsatisfiedLinkError error) {
            error.printStackTrace();
        }
    }

}
