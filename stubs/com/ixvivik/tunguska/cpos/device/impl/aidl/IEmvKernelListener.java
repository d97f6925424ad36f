package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface IEmvKernelListener (AIDL, missing from the sources), as CPosEmvInterfaceImpl.java uses it. */
public interface IEmvKernelListener extends IInterface {
    void emvCallback(byte[] param) throws RemoteException;

    void emvCardEventCallback(int event) throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IEmvKernelListener {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IEmvKernelListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEmvKernelListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IEmvKernelListener ? (IEmvKernelListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
