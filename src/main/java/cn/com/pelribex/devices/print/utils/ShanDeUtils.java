/*
 * Holds one process-wide instance whose bindDeviceService calls DeviceService.login and whose
 * unbindDeviceService calls DeviceService.logout. Login failures are printed and swallowed, so
 * callers get no signal of whether the login took effect.
 */
package cn.com.pelribex.devices.print.utils;

import android.content.Context;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

public class ShanDeUtils {

    private static ShanDeUtils mShanDeUtils;

    public static class Singleton{
        /**
         * Holder idiom: the instance is created when this nested class is first initialized, on
         * the first getInstance call, and JVM class initialization makes that happen once.
         */
        private static ShanDeUtils instance = new ShanDeUtils();
    }
    private ShanDeUtils(){}

    public static ShanDeUtils getInstance(){
        return Singleton.instance;
    }

    public void bindDeviceService(Context context){
        //登录DeviceService
        try {
            // Each of the four caught exception types is only printed, so this method returns
            // normally whether or not login succeeded.
            DeviceService.login(context);
        } catch (ServiceOccupiedException e) {
            e.printStackTrace();
        } catch (ReloginException e) {
            e.printStackTrace();
        } catch (UnsupportMultiProcess unsupportMultiProcess) {
            unsupportMultiProcess.printStackTrace();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    public void unbindDeviceService(){
        DeviceService.logout();
    }

}
