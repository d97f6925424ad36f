package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ixvivik.tunguska.cpos.device.protocol.PrintContent;

/** Stand-in for the CPOS device service interface IPrinter (AIDL, missing from the sources), as PrinterWrapper.java uses it. */
public interface IPrinter extends IInterface {
    int close() throws RemoteException;

    int open() throws RemoteException;

    int begin() throws RemoteException;

    int end() throws RemoteException;

    int queryStatus() throws RemoteException;

    int printContent(PrintContent cont) throws RemoteException;

    int printData(byte[] data) throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IPrinter {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPrinter asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPrinter ? (IPrinter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
