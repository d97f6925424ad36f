package com.dorsaza.upos.uapi.network;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the UPOS proxy (missing from the sources) that sends network callbacks in the order NetWorkListenerStub reads them. */
class NetWorkListenerProxy implements NetWorkListener {
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkListener";
    private final IBinder remote;

    NetWorkListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onStateChanged(int state) throws RemoteException {
        sendInt(NetWorkListenerStub.TRANSACTION_onStateChanged, state);
    }

    @Override
    public void onError(int error) throws RemoteException {
        sendInt(NetWorkListenerStub.TRANSACTION_onError, error);
    }

    @Override
    public void onData(int type, Bundle info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(type);
            if (info != null) {
                data.writeInt(1);
                info.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(NetWorkListenerStub.TRANSACTION_onData, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onComplete(int result) throws RemoteException {
        sendInt(NetWorkListenerStub.TRANSACTION_onComplete, result);
    }

    private void sendInt(int code, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(value);
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
