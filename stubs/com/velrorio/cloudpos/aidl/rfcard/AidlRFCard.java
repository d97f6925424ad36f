package com.velrorio.cloudpos.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the cloud POS contactless reader (AIDL, missing from the sources). */
public interface AidlRFCard extends IInterface {
    boolean open() throws RemoteException;

    boolean isExist() throws RemoteException;

    int getCardType() throws RemoteException;

    byte[] reset(int cardType) throws RemoteException;

    int auth(int keyType, int block, byte[] key, byte[] serialNo) throws RemoteException;

    int readBlock(int block, byte[] data) throws RemoteException;

    void halt() throws RemoteException;

    void close() throws RemoteException;

    /** Base of a reader living in this process; asInterface gives null for a remote one. */
    abstract class Stub extends Binder implements AidlRFCard {
        private static final String DESCRIPTOR = "com.velrorio.cloudpos.aidl.rfcard.AidlRFCard";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlRFCard asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AidlRFCard ? (AidlRFCard) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
