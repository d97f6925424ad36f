/*
 * Writes tagged messages to the Android log and, when debugEnabled is on, also forwards each one
 * to the content service. Tagged calls prefix the tag and run message through String.format with
 * the given args. logDebug and logError then log locally and hand the relay to an IO thread, where
 * sendLogRelay issues a logRelay callAsync whose reply is ignored. Relayed lines reach the service
 * only once ContentClient is bound and connected; otherwise callAsync drops them.
 */
package com.alipay.mapp.content.log;

import android.util.Log;

import com.alipay.mapp.content.client.ContentClient;
import com.alipay.mapp.content.client.model.BaseRequest2;
import com.alipay.mapp.content.client.model.BaseResponse2;
import com.alipay.mapp.content.client.model.LogRequest;
import com.alipay.mapp.content.util.ThreadPool;

/**
 * 日志记录
 */
public class Logger2 {

    /**
     * Off by default; it gates only relaying, and local Log output always happens.
     */
    public static boolean debugEnabled;

    public static void logDebugTagged(String tag, String message, Object... args) {
        // Example: tag ClientServiceIPC becomes contentsdk.clt_ClientServiceIPC.
        logDebug("contentsdk.clt_" + tag, format(message, args));
    }

    public static void logErrorTagged(String tag, String message, Object... args) {
        logError("contentsdk.clt_" + tag, format(message, args));
    }

    public static void logDebugMessage(String message, Object... args) {
        logDebug("contentsdk.clt", format(message, args));
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logDebug(final String tag, final String message) {
        Log.d(tag, message);
        if (!debugEnabled) return;
        // The relay runs off the calling thread, so the caller does not wait on the binder call
        // that callAsync makes.
        ThreadPool.INS.executeIo(new Runnable() {
            @Override
            public void run() {
                relayLog(tag, message);
            }
        });
    }

    public static void logError(final String tag, final String message) {
        Log.e(tag, message);
        if (!debugEnabled) return;
        ThreadPool.INS.executeIo(new Runnable() {
            @Override
            public void run() {
                relayLog(tag, message);
            }
        });
    }

    public static void relayLog(String tag, String message) {
        Logger2.sendLogRelay(tag, message);
    }

    public static void sendLogRelay(final String tag, final String message) {
        ContentClient.callAsync("logRelay", BaseResponse2.class, new ContentClient.FuncRequestor<BaseRequest2, BaseResponse2>() {
            @Override
            public BaseRequest2 createRequest() {
                LogRequest logRequest = new LogRequest();
                logRequest.tag = tag;
                logRequest.message = message;
                return logRequest;
            }

            @Override
            public void onResult(BaseResponse2 response) {

            }
        });
    }

    /**
     * Returns the formatted message, or the message unchanged if String.format throws; e.g. "rate
     * %d" with arg "x" fails the conversion and comes back as "rate %d".
     */
    public static String format(String message, Object... args) {
        try {
            message = String.format(message, args);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("contentsdk.clt", "bad format and msg: " + message);
        }
        return message;
    }
}
