/*
 * Reads the model from the ro.product.model system property and the serial from Build, choosing
 * the call by SDK level.
 */
package cn.com.pelribex.shangmisn;

import android.os.Build;
import android.os.SystemProperties;

public class DeviceInfo {

    public static String getModel() {
        return SystemProperties.get("ro.product.model");
    }

    public static String getSerial() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
    }

}
