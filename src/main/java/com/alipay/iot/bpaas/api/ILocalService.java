/*
 * Defines a binder interface for a local service: callers send named events and feature requests
 * with Bundle parameters and a token string, and register or unregister callback listeners.
 * LocalServiceStub is the receiving side: it attaches itself under a fixed descriptor, and
 * onTransact reads each incoming parcel in the same order the sender wrote it, then passes the
 * values to the matching abstract method.
 */
package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.service.ILocalServiceCallback;

public interface ILocalService extends IInterface {
    void notifyEvent(String names, Bundle params, String token) throws RemoteException;

    void registerListener(ILocalServiceCallback listener) throws RemoteException;

    void sendRequest(String feature, String action, Bundle params, Bundle noResLisenerBinder, String token) throws RemoteException;

    void unregisterListener(ILocalServiceCallback listener) throws RemoteException;

    public abstract static class LocalServiceStub extends Binder implements ILocalService {
        /**
         * Every transaction except the interface query must carry this exact descriptor first, or
         * enforceInterface throws a SecurityException.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.LocalServiceInterface";
        static final int TRANSACTION_NOTIFY_EVENT = 1;
        static final int TRANSACTION_REGISTER_LISTENER = 2;
        static final int TRANSACTION_SEND_REQ = 4;
        static final int TRANSACTION_UNREGISTER_LISTEN = 3;

        public LocalServiceStub() {
            // Attaching lets queryLocalInterface return this object, so callers in the same
            // process use it directly instead of going through a parcel.
            attachInterface((IInterface) this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_NOTIFY_EVENT /* 1 */:
                    data.enforceInterface(DESCRIPTOR);
                    // Parcel layout: event names string, an int flag (nonzero means a Bundle
                    // follows, zero gives null), then the token string.
                    notifyEvent(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_REGISTER_LISTENER /* 2 */:
                    data.enforceInterface(DESCRIPTOR);
                    // The raw binder read from the parcel is wrapped as a callback through the
                    // callback stub's asInterface.
                    registerListener(ILocalServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_UNREGISTER_LISTEN /* 3 */:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterListener(ILocalServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_SEND_REQ /* 4 */:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Each optional Bundle has its own presence flag, so the two flags and bundles
                    // are read in turn before the token.
                    Bundle _arg2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    Bundle _arg3 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    sendRequest(_arg0, _arg1, _arg2, _arg3, data.readString());
                    reply.writeNoException();
                    return true;
                // Answers the system's descriptor query without enforceInterface, since that query
                // carries no descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not handled here fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
