package cn.com.pelribex.devices.print.utils;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

public class ShanDeUtils {

    private static ShanDeUtils mShanDeUtils;

    public static class Singleton{
        private static ShanDeUtils instance = new ShanDeUtils();
    }
    private ShanDeUtils(){}

    public static ShanDeUtils getInstance(){
        return Singleton.instance;
    }

    public void bindDeviceService(Context context){
        //登录DeviceService
        try {
            DeviceService.login(context);
        } catch (ServiceOccupiedException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (ReloginException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (UnsupportMultiProcess unsupportMultiProcess) {
            ThrowableExtension.printStackTrace(unsupportMultiProcess);
        } catch (RequestException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void unbindDeviceService(){
        DeviceService.logout();
    }

}
