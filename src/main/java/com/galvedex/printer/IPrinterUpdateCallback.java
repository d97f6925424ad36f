/*
 * Binder IPC contract through which progress (two ints and a string) and status text are pushed to
 * a listener in another process. Stub.asInterface picks the in-process object or a Proxy. Proxy
 * turns onProgress into transaction 1 and onStatus into transaction 2, and Stub.onTransact maps
 * those codes back to the same methods. Both calls are synchronous: the proxy waits for a reply
 * parcel and rethrows any exception reported in it.
 */
package com.galvedex.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPrinterUpdateCallback extends IInterface {
    void onProgress(int i, int i2, String str) throws RemoteException;

    void onStatus(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IPrinterUpdateCallback {
        private static final String DESCRIPTOR = "com.galvedex.printer.IPrinterUpdateCallback";

        public static IPrinterUpdateCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A null from queryLocalInterface means the binder lives in another process, so calls
            // must go through Proxy.
            if (iin == null || !(iin instanceof IPrinterUpdateCallback)) {
                return new Proxy(obj);
            }
            return (IPrinterUpdateCallback) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Argument order must mirror Proxy.onProgress, which writes two ints and then
                    // the string. writeNoException marks success so the caller's readException
                    // returns normally.
                    onProgress(data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onStatus(data.readString());
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query so a client can check which
                    // interface the binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPrinterUpdateCallback {
            private IBinder mRemote;
            public static IPrinterUpdateCallback sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onProgress(int i, int i1, String s) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(i);
                    _data.writeInt(i1);
                    _data.writeString(s);
                    // Flags 0 means the call blocks until the remote side replies. readException
                    // throws if that side reported an exception, and the default implementation is
                    // used only when transact returns false and one has been set.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onProgress(i, i1, s);
                    }
                } finally {
                    // Both parcels come from the shared pool and are returned in finally, even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStatus(String s) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(s);
                    if (this.mRemote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onStatus(s);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static IPrinterUpdateCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
