package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface IDeviceManagerService (AIDL, missing from the sources), as DeviceManagerCore.java uses it. */
public interface IDeviceManagerService extends IInterface {
    boolean registerClient(IDeviceManagerServiceListener client, String pkgName) throws RemoteException;

    void unregisterClient() throws RemoteException;

    IBinder getEmvKernelInterface() throws RemoteException;

    IBinder getDeviceBinderByType(int type) throws RemoteException;

    String getServerVersion() throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IDeviceManagerService {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IDeviceManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceManagerService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceManagerService ? (IDeviceManagerService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
