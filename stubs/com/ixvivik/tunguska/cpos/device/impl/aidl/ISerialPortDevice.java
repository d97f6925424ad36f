package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface ISerialPortDevice (AIDL, missing from the sources), as SerialPortDeviceWrapper.java uses it. */
public interface ISerialPortDevice extends IInterface {
    int open() throws RemoteException;

    int close() throws RemoteException;

    int read(byte[] data, int expected_count) throws RemoteException;

    int write(byte[] data) throws RemoteException;

    int set_baudrate(int baudrate) throws RemoteException;

    int flush_io() throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements ISerialPortDevice {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.ISerialPortDevice";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISerialPortDevice asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISerialPortDevice ? (ISerialPortDevice) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
