package com.velrorio.cloudpos.aidl.magcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the cloud POS swipe reader (AIDL, missing from the sources). */
public interface AidlMagCard extends IInterface {
    void searchEncryptCard(int timeout, byte keyIndex, byte algorithm, String random, byte mode,
                           EncryptMagCardListener listener) throws RemoteException;

    void stopSearch() throws RemoteException;

    /** Base of a reader living in this process; asInterface gives null for a remote one. */
    abstract class Stub extends Binder implements AidlMagCard {
        private static final String DESCRIPTOR = "com.velrorio.cloudpos.aidl.magcard.AidlMagCard";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlMagCard asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AidlMagCard ? (AidlMagCard) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
