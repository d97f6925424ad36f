/*
 * Builds package-scoped intents and binds to a remote service through them, logging the outcome
 * under TAG. bindRemoteService relies on buildServiceIntent, which returns null when the context,
 * action or package is missing. As a result, every invalid input ends as a false result rather
 * than an exception.
 */
package com.alipay.mapp.content.util;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;

import com.alipay.mapp.content.log.Logger2;


public class ServiceUtil {
    public static final String TAG = "AndroidServiceUtil";

    public static Intent buildServiceIntent(Context context, String action, String serviceName) {
        Intent intent = null;
        if (context != null && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(serviceName)) {
            intent = new Intent();
            intent.setAction(action);
            // Restricting the intent to one package lets bindService accept it on platform
            // versions that reject implicit service intents.
            intent.setPackage(serviceName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * True only means the bind request was accepted. The connection's callbacks report later when
     * the service is actually connected.
     */
    public static boolean bindRemoteService(Context context, String action, String serviceName, ServiceConnection serviceConnection) {
        Intent intent = buildServiceIntent(context, action, serviceName);
        boolean bind = false;
        if (!(intent == null || serviceConnection == null)) {
            try {
                // BIND_AUTO_CREATE starts the service if it is not already running.
                bind = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                Logger2.logDebugTagged(TAG, new StringBuilder("bind remote error ").append(e.toString()).toString());
                bind = false;
            }
            Logger2.logDebugTagged(TAG, "bind remote service success = " + bind);
        }
        return bind;
    }
}
