/*
 * Binder callback that carries a service call's BPaaSResponse and its in-progress events back to
 * the caller, possibly across processes. The Proxy turns each call into a one-way transaction
 * carried in a Parcel. Stub.onTransact decodes it by transaction code and calls onResponse or
 * onEvent on the implementation. The response object and the event Bundle each travel behind an
 * int flag, so a null survives the trip. The descriptor and the transaction codes must match on
 * both ends.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 用于服务调用返回时进行回调
 *
 */
public interface IServiceCallback extends IInterface {

    public static abstract class Stub extends Binder implements IServiceCallback {
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.IServiceCallback";

        static final int TRANSACTION_onResponse = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Attaching under the descriptor lets asInterface return this object directly when
            // caller and receiver share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IServiceCallback interface,
         * generating a proxy if needed.
         */
        public static IServiceCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IServiceCallback))) {
                return ((IServiceCallback) iin);
            }
            return new IServiceCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onResponse: {
                    data.enforceInterface(descriptor);
                    BPaaSResponse response;
                    // A non-null response arrives as flag 1 followed by its fields in
                    // BPaaSResponse's write order. createFromParcel then reads back code, subCode,
                    // subMsg, result and extInfo.
                    if ((0 != data.readInt())) {
                        response = BPaaSResponse.CREATOR.createFromParcel(data);
                    } else {
                        response = null;
                    }
                    this.onResponse(response);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    data.enforceInterface(descriptor);
                    String action;
                    // action and dataId are read in the order the Proxy writes them, and both come
                    // before the optional Bundle.
                    action = data.readString();
                    String dataId;
                    dataId = data.readString();
                    Bundle result;
                    if ((0 != data.readInt())) {
                        result = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        result = null;
                    }
                    this.onEvent(action, dataId, result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IServiceCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResponse(BPaaSResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((response != null)) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // No reply parcel is passed because the flag makes the call one-way; this
                    // method returns without waiting for onResponse to run on the receiver.
                    remote.transact(Stub.TRANSACTION_onResponse, data, null, Binder.FLAG_ONEWAY);
                } finally {
                    // The parcel is recycled in finally, so it is released even when transact
                    // throws a RemoteException.
                    data.recycle();
                }
            }

            @Override
            public void onEvent(String bid, String dataId, Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The first parameter is written into the slot that the Stub reads back as
                    // action.
                    data.writeString(bid);
                    data.writeString(dataId);
                    if ((result != null)) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(Stub.TRANSACTION_onEvent, data, null, Binder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    void onResponse(BPaaSResponse response) throws RemoteException;

    void onEvent(String action, String dataId, Bundle result) throws RemoteException ;
}
