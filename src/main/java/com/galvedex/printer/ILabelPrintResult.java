/*
 * Binder IPC contract for delivering a single print result, a numeric code plus a message, across
 * processes. Stub.asInterface hands back the local object when caller and implementation share a
 * process, and otherwise wraps the binder in Proxy, which marshals calls into transaction 1.
 * Stub.onTransact unpacks that transaction on the receiving side and calls onResult. Proxy sends
 * the call one-way, so callers get no reply.
 */
package com.galvedex.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILabelPrintResult extends IInterface {
    void onResult(int code, String message) throws RemoteException;

    public static abstract class Stub extends Binder implements ILabelPrintResult {
        private static final String DESCRIPTOR = "com.galvedex.printer.ILabelPrintResult";

        public static ILabelPrintResult asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the binder was created in this
            // process; a cross-process binder yields null and gets wrapped in Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ILabelPrintResult)) {
                return new Proxy(obj);
            }
            return (ILabelPrintResult) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Rejects parcels whose interface token differs from DESCRIPTOR. The int and
                    // string are then read in the order Proxy.onResult wrote them, and nothing is
                    // written to reply.
                    data.enforceInterface(DESCRIPTOR);
                    onResult(data.readInt(), data.readString());
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILabelPrintResult {
            private IBinder mRemote;
            /**
             * Fallback used by onResult only when transact returns false; it stays null unless
             * something assigns it.
             */
            public static ILabelPrintResult sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onResult(int code, String info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(info);
                    // FLAG_ONEWAY makes the call one-way: no reply parcel, remote exceptions are not
                    // returned, and the default implementation runs only when transact reports the
                    // code was not handled.
                    if (this.mRemote.transact(1, _data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onResult(code, info);
                } finally {
                    _data.recycle();
                }
            }
        }

        public static ILabelPrintResult getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
