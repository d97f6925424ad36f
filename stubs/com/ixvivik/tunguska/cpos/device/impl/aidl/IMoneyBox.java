package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface IMoneyBox (AIDL, missing from the sources), as MoneyBoxWrapper.java uses it. */
public interface IMoneyBox extends IInterface {
    int close() throws RemoteException;

    int open() throws RemoteException;

    int popup() throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IMoneyBox {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IMoneyBox";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMoneyBox asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMoneyBox ? (IMoneyBox) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
