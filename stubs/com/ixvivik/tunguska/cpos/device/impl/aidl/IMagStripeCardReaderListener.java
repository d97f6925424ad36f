package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface IMagStripeCardReaderListener (AIDL, missing from the sources), as MagStripeCardReaderImpl.java uses it. */
public interface IMagStripeCardReaderListener extends IInterface {
    int magStripeCardNotify() throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IMagStripeCardReaderListener {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IMagStripeCardReaderListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMagStripeCardReaderListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMagStripeCardReaderListener ? (IMagStripeCardReaderListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
