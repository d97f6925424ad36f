package com.velrorio.cloudpos.aidl.magcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the cloud POS swipe callback (AIDL, missing from the sources); tracks are 1 to 3 at index 0 to 2. */
public interface EncryptMagCardListener extends IInterface {
    void onTimeout() throws RemoteException;

    void onGetTrackFail() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onCanceled() throws RemoteException;

    void onSuccess(String[] tracks) throws RemoteException;

    abstract class Stub extends Binder implements EncryptMagCardListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
