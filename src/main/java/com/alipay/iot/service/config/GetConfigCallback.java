/*
 * Defines the Binder contract that hands back the outcome of a config lookup: a success flag, the
 * key and the value. The Proxy encodes the flag as int 1 or 0, writes the two strings and makes a
 * blocking transaction with code 1. The Stub decodes the fields in the same order and calls
 * onConfigResult on its subclass. asInterface returns a local implementation when
 * queryLocalInterface finds one, and otherwise returns a Proxy.
 */
package com.alipay.iot.service.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GetConfigCallback
        extends IInterface {
    public abstract void onConfigResult(boolean success, String key, String value)
            throws RemoteException;

    public static abstract class Stub
            extends Binder implements GetConfigCallback {
        public static GetConfigCallback asInterface(IBinder object) {
            if (object == null) {
                return null;
            }
            IInterface proto = object.queryLocalInterface("com.alipay.iot.service.config.IGetConfigCallback");
            if (proto != null && proto instanceof GetConfigCallback) {
                return (GetConfigCallback) proto;
            }
            return new Proxy(object);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel results, int flags) throws RemoteException {
            switch (code) {

                // interface descriptor query
                case INTERFACE_TRANSACTION: {
                    results.writeString("com.alipay.iot.service.config.IGetConfigCallback");
                    return true;
                }

                case 1: {
                    data.enforceInterface("com.alipay.iot.service.config.IGetConfigCallback");
                    // Any non-zero int counts as true, so values other than the 1 the Proxy writes
                    // still decode as success.
                    boolean _arg0 = false;
                    if (0 != data.readInt()) {
                        _arg0 = true;
                    }
                    // The strings are read in the order the Proxy wrote them, key first and then
                    // value; either one comes back null if null was written.
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    onConfigResult(_arg0, _arg1, _arg2);
                    results.writeNoException();
                    return true;
                }
            }
            // Other codes go to Binder's default handling.
            return super.onTransact(code, data, results, flags);
        }

        private static class Proxy
                implements GetConfigCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onConfigResult(boolean success, String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel results = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.config.IGetConfigCallback");
                    // Example: success false writes 0 and true writes 1, and the Stub maps 1 back
                    // to true.
                    data.writeInt((!success ? 0 : 1));
                    data.writeString(key);
                    data.writeString(value);
                    // Flags 0 makes the call wait for the callee's reply before readException
                    // runs.
                    mRemote.transact(1, data, results, 0);
                    results.readException();
                } finally {
                    // The pooled Parcels are released in finally so that a failed transact does
                    // not leak them.
                    results.recycle();
                    data.recycle();
                }
            }
        }
    }
}
