package com.dorsaza.upos.uapi.network;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service network callback (AIDL, missing from the sources), as its stub calls it. */
public interface NetWorkListener extends IInterface {
    void onStateChanged(int state) throws RemoteException;

    void onError(int error) throws RemoteException;

    void onData(int type, Bundle info) throws RemoteException;

    void onComplete(int result) throws RemoteException;
}
