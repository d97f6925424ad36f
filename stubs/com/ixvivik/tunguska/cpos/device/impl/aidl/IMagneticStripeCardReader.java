package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface IMagneticStripeCardReader (AIDL, missing from the sources), as MagStripeCardReaderWrapper.java uses it. */
public interface IMagneticStripeCardReader extends IInterface {
    int close() throws RemoteException;

    int get_track_data(int track, byte[] data) throws RemoteException;

    int get_track_data_length(int track) throws RemoteException;

    int get_track_error(int track) throws RemoteException;

    int open(IMagStripeCardReaderListener listener) throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IMagneticStripeCardReader {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IMagneticStripeCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMagneticStripeCardReader asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMagneticStripeCardReader ? (IMagneticStripeCardReader) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
