/*
 * Defines a one-method Binder callback that delivers a result string back to whoever passed the
 * callback into IContentService. The caller subclasses Stub and implements onResult. The Stub
 * registers itself under the descriptor, so another process receives a Proxy that sends the string
 * under code 1, and onTransact hands it back to onResult.
 */
package com.alipay.mapp.content.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceCallback extends IInterface {
    public static abstract class Stub extends Binder implements IServiceCallback {
        public static class Proxy implements IServiceCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.mapp.content.service.IServiceCallback");
                    data.writeString(result);
                    // Code 1 is the only transaction onTransact handles besides the descriptor
                    // query; the call blocks until the receiving onResult returns.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object in its own
            // process, so asInterface skips the Proxy and calls onResult directly.
            attachInterface(this, "com.alipay.mapp.content.service.IServiceCallback");
        }

        public static IServiceCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.mapp.content.service.IServiceCallback");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IServiceCallback)) ? new Proxy(iBinder) : (IServiceCallback) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.alipay.mapp.content.service.IServiceCallback");
                    onResult(data.readString());
                    // The no-exception marker is what Proxy.readException on the caller's side
                    // expects before it returns.
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    // interface descriptor query
                    reply.writeString("com.alipay.mapp.content.service.IServiceCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onResult(String result) throws RemoteException;
}
