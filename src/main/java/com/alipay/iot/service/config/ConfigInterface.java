/*
 * Defines the cross-process contract of a config service with three calls. They fetch a value
 * through a GetConfigCallback, register a ConfigChangedCallback for a key and return an int, and
 * set a polling interval in minutes. Proxy methods flatten their arguments into a Parcel under
 * codes 1, 2 and 3, and Stub.onTransact reads them back in the same order and dispatches to the
 * subclass. Callbacks travel as binders, so the service holds objects it can call back into
 * through the callback interfaces' own Proxy classes. Only code 2 returns data: an int written
 * after the exception header.
 */
package com.alipay.iot.service.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConfigInterface extends IInterface {

    /**
     * The reply carries no value, so a result can reach the caller only through the callback.
     */
    void getConfig(String key, GetConfigCallback callback) throws RemoteException;

    int registerConfigChangedCallback(String key, ConfigChangedCallback callback) throws RemoteException;

    void setPollingInterval(int minutes) throws RemoteException;

    public static abstract class Stub extends Binder implements ConfigInterface {
        /**
         * A null binder stays null, a same-process implementation found by queryLocalInterface is
         * used directly, and anything else is wrapped in Proxy.
         */
        public static ConfigInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface("com.alipay.iot.service.config.IConfigInterface");
            if (iin != null && iin instanceof ConfigInterface) {
                return (ConfigInterface)iin;
            }

            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {

                // interface descriptor query
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.alipay.iot.service.config.IConfigInterface");
                    return true;
                }

                case 1: {
                    data.enforceInterface("com.alipay.iot.service.config.IConfigInterface");
                    String _arg0 = data.readString();
                    // readStrongBinder yields the binder the Proxy wrote, or null when no callback
                    // was sent. asInterface then also gives null, so getConfig can receive a null
                    // callback.
                    GetConfigCallback _arg1 = GetConfigCallback.Stub.asInterface(data.readStrongBinder());
                    getConfig(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case 2: {
                    data.enforceInterface("com.alipay.iot.service.config.IConfigInterface");

                    String key = data.readString();
                    ConfigChangedCallback callback = ConfigChangedCallback.Stub.asInterface(data.readStrongBinder());
                    // The implementation's return value is written after the no-exception header,
                    // which is the order the Proxy reads them in.
                    int result = registerConfigChangedCallback(key, callback);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case 3: {
                    data.enforceInterface("com.alipay.iot.service.config.IConfigInterface");
                    // The int is passed through unchanged with no range check here, so zero or
                    // negative minutes reach setPollingInterval as sent.
                    int minutes = data.readInt();
                    setPollingInterval(minutes);
                    reply.writeNoException();
                    return true;
                }
            }

            // Unrecognized codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ConfigInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void getConfig(String key, GetConfigCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.config.IConfigInterface");
                    data.writeString(key);
                    // A null callback is sent as a null binder instead of causing a failure here.
                    data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    // Code 1 must match the case in onTransact; a different code would route to
                    // another method or to the default handling.
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int registerConfigChangedCallback(String key, ConfigChangedCallback callback) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.config.IConfigInterface");
                    data.writeString(key);
                    data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // This must come after readException, because the reply starts with the
                    // exception header.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPollingInterval(int minutes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.config.IConfigInterface");
                    // Example: setPollingInterval(15) writes the token and then the int 15, which
                    // case 3 reads back with readInt.
                    data.writeInt(minutes);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
