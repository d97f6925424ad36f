package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Sunmi card reader (AIDL, missing from the sources). */
public interface ReadCardOptV2 extends IInterface {
    void checkCard(int cardType, CheckCardCallbackV2 callback, int timeoutSeconds) throws RemoteException;

    void cancelCheckCard() throws RemoteException;

    void cardOff(int cardType) throws RemoteException;

    int mifareAuth(int block, int keyType, byte[] key) throws RemoteException;

    int mifareReadBlock(int block, byte[] data) throws RemoteException;

    /** Base of a reader living in this process; asInterface gives null for a remote one. */
    abstract class Stub extends Binder implements ReadCardOptV2 {
        private static final String DESCRIPTOR = "com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ReadCardOptV2 asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ReadCardOptV2 ? (ReadCardOptV2) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
