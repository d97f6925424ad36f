/*
 * Reports whether the app holds one permission. From API 23 it asks ContextCompat, and before that
 * it asks PackageManager for the app's own package. A null context or any throwable gives false.
 */
package com.alipay.android.phone.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.alipay.android.phone.util.Ant3DLog;

public class PermissionHelper {
    public static boolean hasPermission(Context context, String permission) {
        boolean result = false;
        try {
            if (context != null) {
                // VERSION_CODES.M is API 23, where runtime permission checks apply.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Ant3DLog.debug("PermissionHelper", "> 23, hasPermission permission: " + permission + ", enter");
                    int ret = ContextCompat.checkSelfPermission(context, permission);
                    Ant3DLog.debug("PermissionHelper", "> 23, hasPermission permission: " + permission + ", ret: " + ret);
                    result = ret == PackageManager.PERMISSION_GRANTED;
                } else {
                    // Checks the permission against this app's own package name.
                    result = context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                }
            }
        } catch (Throwable t) {
            // Any throwable is logged, and the result stays false.
            Ant3DLog.logThrowable("PermissionHelper", "take it easy, os rejected this operation", t);
        }

        return result;
    }
}
