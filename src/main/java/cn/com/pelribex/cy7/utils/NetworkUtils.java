/*
 * Checks addresses and connectivity: a strict dotted IPv4 test, a web URL test, and whether the
 * app's active network is connected.
 */
package cn.com.pelribex.cy7.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import cn.com.pelribex.cy7.base.MyApplication;

public class NetworkUtils {

    /**
     * True for a bare IPv4 address such as "192.168.1.2" (no scheme, no port).
     */
    public static boolean isIpAddress(String address) {
        return address != null && address.matches(
                "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
