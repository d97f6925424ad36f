/*
 * Helpers that read this package's version name and that start or bind a service by intent action
 * and target package. Both service calls go through buildIntent. Each does nothing when the intent
 * can't be built or the system call throws, so callers must detect failure another way, as
 * KeepLiveService does with its delayed check.
 */
package com.alipay.iot.util;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ServiceUtil {

    private final static String tag = ServiceUtil.class.getSimpleName();

    /**
     * 获取当前版本信息
     *
     * @return 版本信息字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // Returns an empty string, not null, when package info is unavailable.
        return packageInfo != null ? packageInfo.versionName : "";
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                String packageName = context.getPackageName();
                // Flags 0 ask only for basic package information, which includes versionName.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil2.error(tag, " Get target package info error: " + e.getMessage());
            }
        }
        return packageInfo;
    }

    public static void startService(Context context, String intentAction, String intentPackage) {
        Intent intent = buildIntent(context, intentAction, intentPackage);
        if (intent != null) {
            try {
                // A SecurityException, such as when the target service isn't exported to this
                // caller, is swallowed.
                context.startService(intent);
            } catch (SecurityException e) {
            }
        }
    }

    public static void bindService(Context context, String intentAction, String intentPackage, ServiceConnection serviceConnection) {
        Intent intent = buildIntent(context, intentAction, intentPackage);
        if (intent != null && serviceConnection != null) {
            try {
                // BIND_AUTO_CREATE creates the service if it isn't running, so the bind can still
                // succeed when startService failed.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
            }
        }
    }

    private static Intent buildIntent(Context context, String intentAction, String intentPackage) {
        Intent intent = null;
        // TextUtils.isEmpty treats null and "" alike, so either value gives a null intent and the
        // callers skip the call.
        if (context != null && !TextUtils.isEmpty(intentAction) && !TextUtils.isEmpty(intentPackage)) {
            intent = new Intent();
            intent.setAction(intentAction);
            // Setting the package limits resolution of the action to services in that one package.
            intent.setPackage(intentPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
