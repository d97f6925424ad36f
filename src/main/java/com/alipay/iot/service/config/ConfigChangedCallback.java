/*
 * Defines a one-method Binder contract that delivers a changed key and value across processes,
 * with a receiving Stub and a sending Proxy. The Proxy packs the two strings into a Parcel under
 * transaction code 1 and blocks in transact. The Stub's onTransact checks the descriptor token,
 * reads the strings back in the same order and calls the subclass's onConfigChanged. Both sides
 * must agree on the descriptor string, the code and the field order. asInterface chooses between a
 * local implementation and a new Proxy.
 */
package com.alipay.iot.service.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConfigChangedCallback
        extends IInterface {
    public abstract void onConfigChanged(String key, String value)
            throws RemoteException;

    public static abstract class Stub
            extends Binder implements ConfigChangedCallback {
        /**
         * Registering the descriptor lets queryLocalInterface on this binder return this object,
         * so asInterface in the same process skips the Proxy and the Parcel round trip.
         */
        public Stub() {
            attachInterface(this, "com.alipay.iot.service.config.IConfigChangedCallback");
        }

        /**
         * A null binder gives null, a same-process implementation found by queryLocalInterface is
         * returned directly, and anything else is wrapped in a fresh Proxy.
         */
        public static ConfigChangedCallback asInterface(IBinder object) {
            if (object == null) {
                return null;
            }

            IInterface proto = object.queryLocalInterface("com.alipay.iot.service.config.IConfigChangedCallback");
            if (proto != null && proto instanceof ConfigChangedCallback) {
                return (ConfigChangedCallback) proto;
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
                    results.writeString("com.alipay.iot.service.config.IConfigChangedCallback");
                    return true;
                }

                case 1: {
                    // enforceInterface rejects a call whose leading token is not this descriptor,
                    // before any argument is read.
                    data.enforceInterface("com.alipay.iot.service.config.IConfigChangedCallback");

                    String key = data.readString();
                    String value = data.readString();
                    onConfigChanged(key, value);
                    // The caller's readException expects this no-exception header at the start of
                    // the reply.
                    results.writeNoException();
                    return true;
                }
            }

            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, results, flags);
        }

        private static class Proxy
                implements ConfigChangedCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onConfigChanged(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel results = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.config.IConfigChangedCallback");
                    data.writeString(key);
                    data.writeString(value);
                    // Flags 0 makes this a two-way call, so transact waits until the remote
                    // onTransact has filled results.
                    mRemote.transact(1, data, results, 0);
                    // Rethrows an exception reported by the remote side; with no error it only
                    // consumes the header.
                    results.readException();
                } finally {
                    // Both Parcels come from a pool through obtain and are returned in finally,
                    // even when transact throws.
                    results.recycle();
                    data.recycle();
                }
            }
        }
    }
}
