package com.alipay.iot.api.appdistribution;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.alipay.iot.api.pojo.TinyAppInfo;

import java.util.List;

// Stand-in for the Alipay IoT app distribution service's tiny app callback (binder interface).
public interface ITinyAppHandleCallback extends IInterface {
    void onTinyAppsReceived(List<TinyAppInfo> infos) throws RemoteException;

    abstract class Stub extends Binder implements ITinyAppHandleCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
