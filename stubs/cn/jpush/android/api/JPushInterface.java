package cn.jpush.android.api;

import android.content.Context;

/**
 * Plain stand-in for the JPush Android SDK entry point: the push service is not rebuilt, so init
 * only records that push was set up, and alias calls go nowhere.
 */
public class JPushInterface {
    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setAlias(Context ctx, int sequence, String alias) {
    }

    public static boolean isPushStopped(Context ctx) {
        return context == null;
    }
}
