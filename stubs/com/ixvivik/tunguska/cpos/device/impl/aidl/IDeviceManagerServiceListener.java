package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface IDeviceManagerServiceListener (AIDL, missing from the sources), as DeviceManagerImpl.java uses it. */
public interface IDeviceManagerServiceListener extends IInterface {
    void notifyFromServer() throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IDeviceManagerServiceListener {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IDeviceManagerServiceListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceManagerServiceListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceManagerServiceListener ? (IDeviceManagerServiceListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
