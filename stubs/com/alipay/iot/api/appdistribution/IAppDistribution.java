package com.alipay.iot.api.appdistribution;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.alipay.iot.service.config.ConfigChangedCallback;

// Stand-in for the Alipay IoT app distribution service (binder interface). The service runs on
// the device only, so asInterface finds no remote proxy: it gives the binder's local object or
// null.
public interface IAppDistribution extends IInterface {
    int checkPermission(String appId, ITinyAppHandleCallback callback) throws RemoteException;

    int registerNativeAppCallback(String appId, INativeAppHandleCallback callback) throws RemoteException;

    void registerServiceCallback(String appId, ConfigChangedCallback callback) throws RemoteException;

    abstract class Stub {
        public static IAppDistribution asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.alipay.iot.api.appdistribution.IAppDistribution");
            return local instanceof IAppDistribution ? (IAppDistribution) local : null;
        }
    }
}
