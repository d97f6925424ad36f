package com.torderel.cashbox.minisdk.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.model.ErrorMsg;

/** Stand-in for the cashbox service card read callback (AIDL, missing from the sources). */
public interface FetchCardInfoCallback extends IInterface {
    void onFetchCardInfoSuccess(String cardInfo) throws RemoteException;

    void onFetchCardInfoFail(ErrorMsg errorMsg) throws RemoteException;

    abstract class Stub extends Binder implements FetchCardInfoCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
