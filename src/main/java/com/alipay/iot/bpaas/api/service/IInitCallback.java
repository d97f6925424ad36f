/*
 * Binder interface for reporting whether initialization succeeded or failed, possibly across
 * processes. A sender wraps the remote binder with asInterface and gets a Proxy. The Proxy packs
 * each call into a Parcel and sends it one-way. On the receiving side, Stub.onTransact picks the
 * method by transaction code, unpacks the arguments and calls the implementation. Both ends depend
 * on the same descriptor string and transaction numbers.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 初始化回调
 *
 */
public interface IInitCallback extends IInterface {


    public static abstract class Stub extends Binder implements IInitCallback {

        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.IInitCallback";

        /**
         * These codes identify the methods on the wire, so a peer that numbers them differently
         * would call the wrong method.
         */
        static final int TRANSACTION_onInitialized = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onInitError = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object in the same process, so no Proxy is needed.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IInitCallback interface,
         * generating a proxy if needed.
         */
        public static IInitCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder in the same process gives back the Stub itself and calls run directly; any
            // other binder gets wrapped in a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IInitCallback))) {
                return ((IInitCallback) iin);
            }
            return new IInitCallback.Stub.Proxy(obj);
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
                case TRANSACTION_onInitialized: {
                    // enforceInterface checks the token the Proxy wrote with writeInterfaceToken
                    // and throws if it does not match.
                    data.enforceInterface(descriptor);
                    this.onInitialized();
                    return true;
                }
                case TRANSACTION_onInitError: {
                    data.enforceInterface(descriptor);
                    String subCode;
                    // The error code and message are read in the order the Proxy writes them, and
                    // that order has to stay matched.
                    subCode = data.readString();
                    String subMsg;
                    subMsg = data.readString();
                    this.onInitError(subCode, subMsg);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IInitCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onInitialized() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // FLAG_ONEWAY makes transact return without waiting, which is why no reply
                    // parcel is passed. The caller gets no result back, and no exception thrown by
                    // the receiver's method.
                    remote.transact(Stub.TRANSACTION_onInitialized, data, null, Binder.FLAG_ONEWAY);
                } finally {
                    // The obtained parcel is recycled in finally, so it goes back to the pool even
                    // if transact throws.
                    data.recycle();
                }
            }

            @Override
            public void onInitError(String errorCode, String errorMessage) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(errorCode);
                    data.writeString(errorMessage);
                    remote.transact(Stub.TRANSACTION_onInitError, data, null, Binder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    public void onInitialized() throws RemoteException;

    public void onInitError(String subCode, String subMsg) throws RemoteException;

}
