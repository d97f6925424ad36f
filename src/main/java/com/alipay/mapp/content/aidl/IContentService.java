/*
 * Defines a Binder interface for a content service with three calls, with hand-written marshalling
 * for both sides. A client turns an IBinder into an IContentService through Stub.asInterface and
 * gets either the local object or a Proxy. Each Proxy method writes the descriptor and its
 * arguments into a Parcel and sends them under a fixed code. Stub.onTransact on the serving side
 * reads them back in the same order and calls the implementation. The codes 1, 2 and 3 and the
 * descriptor string must stay identical on both sides, or calls reach the wrong method or fail the
 * interface check.
 */
package com.alipay.mapp.content.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IContentService extends IInterface {
    public static abstract class Stub extends Binder implements IContentService {
        public static class Proxy implements IContentService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void subscribe(String funcName, String requestStr, IServiceCallback callback) throws RemoteException {
                // Both parcels come from the shared pool, so they are recycled in the finally
                // block even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.mapp.content.service.IContentService");
                    data.writeString(funcName);
                    data.writeString(requestStr);
                    // A null callback is sent as a null binder, which the serving side turns back
                    // into a null IServiceCallback through asInterface.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 makes this a blocking two-way call, so the calling thread waits
                    // until onTransact on the other side has returned.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the serving side wrote into the reply; for
                    // subscribe a normal reply carries only the no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getContent(String funcName, String requestStr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.alipay.mapp.content.service.IContentService");
                    data.writeString(funcName);
                    data.writeString(requestStr);
                    // Code 2 must match the getContent case in onTransact; the string result is
                    // read only after readException has confirmed success.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String requestContent(String funcName, String requestStr, IServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.alipay.mapp.content.service.IContentService");
                    data.writeString(funcName);
                    data.writeString(requestStr);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder, the object itself when the binder is local and
         * implements this interface, and otherwise a Proxy that marshals every call.
         */
        public static IContentService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.mapp.content.service.IContentService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IContentService)) ? new Proxy(iBinder) : (IContentService) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String result;
            switch (code) {
                case 1:
                    // The descriptor written by writeInterfaceToken is checked before anything
                    // else is read, so a parcel meant for another interface is rejected.
                    data.enforceInterface("com.alipay.mapp.content.service.IContentService");
                    // Arguments are read in exactly the order the Proxy wrote them: function name,
                    // request string, then the callback binder.
                    subscribe(data.readString(), data.readString(), com.alipay.mapp.content.aidl.IServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.alipay.mapp.content.service.IContentService");
                    result = getContent(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 3:
                    data.enforceInterface("com.alipay.mapp.content.service.IContentService");
                    result = requestContent(data.readString(), data.readString(), com.alipay.mapp.content.aidl.IServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case INTERFACE_TRANSACTION:
                    // interface descriptor query
                    reply.writeString("com.alipay.mapp.content.service.IContentService");
                    return true;
                default:
                    // Unknown codes go to Binder's default handling instead of being treated as
                    // failures here.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    String getContent(String funcName, String requestStr) throws RemoteException;

    String requestContent(String funcName, String requestStr, IServiceCallback callback) throws RemoteException;

    void subscribe(String funcName, String requestStr, IServiceCallback callback) throws RemoteException;
}
