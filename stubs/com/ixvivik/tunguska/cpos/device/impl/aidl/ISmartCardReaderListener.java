package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface ISmartCardReaderListener (AIDL, missing from the sources), as SmartCardReaderImpl.java uses it. */
public interface ISmartCardReaderListener extends IInterface {
    int smartCardNotify(int slot, int type) throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements ISmartCardReaderListener {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.ISmartCardReaderListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISmartCardReaderListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISmartCardReaderListener ? (ISmartCardReaderListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
