/*
 * Holds process-wide logging switches and the host application, and decides whether a logging
 * backend is connected. init records the flags and the package name, then installs a backend that
 * forwards to android.util.Log when shouldLog allows it. clearLogBackend detaches that backend.
 * Other classes call init or clearLogBackend from their static blocks, so whichever of them is
 * initialized last decides the state.
 */
package com.alipay.android.phone.ant3d.view;

import android.app.Application;
import android.util.Log;

import com.alipay.log.LogDelegate;
import com.alipay.log.Logger2;

public class Ant3DConfig {
	
	public static boolean logEnabled = true;
	
	public static boolean verbose = false;

	/**
	 * Default host package. While packageName holds this value, shouldLog returns false.
	 */
	public static String packageName = "com.eg.android.AlipayGphone";

    public static Application application;

	public static void init(boolean logEnabled, boolean verbose, Application application) {
	    Ant3DConfig.logEnabled = logEnabled;
	    Ant3DConfig.verbose = verbose;
        // A null application leaves packageName null. Null does not match the fixed package in
        // shouldLog, so logging then depends on logEnabled alone.
        packageName = application != null ? application.getPackageName() : null;
        Ant3DConfig.application = application;
        if (shouldLog()) {
            installLogBackend();
        }
    }

    public static void installLogBackend() {
        Logger2.setDelegate(new LogDelegate() {

            @Override
            public int errorWithThrowable(String tag, String msg, Throwable thr) {
                return Log.e(tag, msg, thr);
            }

            @Override
            public int error(String tag, String msg) {
                return Log.e(tag, msg);
            }

            @Override
            public int warn(String tag, String msg) {
                return Log.w(tag, msg);
            }

            @Override
            public int info(String tag, String msg) {
                // Unlike the other levels, info always reports 0 instead of the Log result.
                Log.i(tag, msg);
                return 0;
            }

            @Override
            public int debug(String tag, String msg) {
                return Log.d(tag, msg);
            }
        });
    }

    public static void clearLogBackend() {
        Logger2.setDelegate(null);
    }

    public static boolean shouldLog() {
        return logEnabled && !"com.eg.android.AlipayGphone".equals(packageName);
    }
}
