/*
 * Holds one instance that signs in to a device service, reports the outcome through a callback,
 * and signs out on request. getInstance returns the instance created when the nested holder class
 * is first initialized, which the JVM does once and lazily.
 */
package cn.com.pelribex.devices;

import android.content.Context;
import android.util.Log;

import com.dorsaza.upos.sdk.system.BaseSystemManager;
import com.dorsaza.upos.sdk.system.OnServiceStatusListener;

/**
 * 银商3合1
 */

public class UmsDevicesUtils {

    private static UmsDevicesUtils mShanDeUtils;
    private UmsDevicesUtils() { }
    public static UmsDevicesUtils getInstance() {
        return Singleton.instance ;
    }

    public static class Singleton{
        private static UmsDevicesUtils instance = new UmsDevicesUtils();
    }

    public interface OnDevicesInitListener {
        void onInit(boolean success);
    }

    public void initDevice(Context context, final OnDevicesInitListener onDevicesInitListener) {

        try {
            BaseSystemManager.getInstance().deviceServiceLogin(context, null, "87654321", new OnServiceStatusListener() {
                @Override
                public void onStatus(int status) {
                    Log.e("onStatus",""+status);
                    // Statuses 0, 2 and 100 count as success, and every other status reports
                    // false. If the login call itself throws, the catch below reports false
                    // instead.
                    switch (status) {
                        case 0:
                        case 2:
                        case 100:
                            onDevicesInitListener.onInit(true);
                            break;

                        default:
                            onDevicesInitListener.onInit(false);
                            break;
                    }
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
            onDevicesInitListener.onInit(false);
        }
    }

    /**
     * A failed sign-out is only printed, and callers get no signal of it.
     */
    public void logoutDeviceService() {
        try {
            BaseSystemManager.getInstance().deviceServiceLogout();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
