/*
 * Keeps a device id in a properties file at AppConfig.deviceIdFile and mirrors it into AppPrefs.
 * getDeviceId reads the stored id. When that is empty it makes a new UUID with the hyphens
 * removed, cuts anything longer than 16 characters down to 16 uppercase ones, and then writes the
 * result to both AppPrefs and the file on every call. Read and write failures are only logged, so
 * a missing or unreadable file leads to a freshly generated id.
 */
package cn.com.pelribex.cy7.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.cy7.AppConfig;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.UUID;

public class DeviceIdUtils {
    /**
     * 返回deviceId
     * 同步保存到本地文件和配置
     */
    public static String getDeviceId() {
        String deviceId = readDeviceId();

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            deviceId = deviceId.replace("-", "");
        }
        //超过16位的截取到16位
        if (deviceId != null && deviceId.length() > 16) {
            // A new UUID without hyphens is 32 hex characters, so it becomes its first 16 in
            // uppercase; stored ids of 16 or fewer characters keep their case.
            deviceId = deviceId.substring(0, 16);
            deviceId = deviceId.toUpperCase();
        }

        //保存到配置
        AppPrefs.setDevId(deviceId);
        //保存到本地文件
        saveDeviceId(deviceId);
        return deviceId;
    }

    /**
     * 保存生成的deviceId到本地
     */
    private static void saveDeviceId(String deviceId) {
        try {
            Properties properties = new Properties();
            properties.setProperty("device_id", deviceId);
            FileOutputStream fos = new FileOutputStream(AppConfig.deviceIdFile);
            properties.store(fos, "");
            fos.close();
        } catch (Exception e) {
            Log.e("errors",e.toString());
        }

    }

    /**
     * 读取本地保存的deviceId
     */
    private static String readDeviceId() {
        try {
            Properties properties = new Properties();
            FileInputStream fis = new FileInputStream(AppConfig.deviceIdFile);
            properties.load(fis);
            fis.close();
            // getProperty returns null when the key is absent, which getDeviceId treats like an
            // empty id.
            String devId = properties.getProperty("device_id");
            return devId;
        } catch (Exception e) {
            Log.e("errors",e.toString());
        }
        return null;
    }
}
