package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface IPinPad (AIDL, missing from the sources), as PinPadWrapper.java uses it. */
public interface IPinPad extends IInterface {
    int close() throws RemoteException;

    int open() throws RemoteException;

    int pinpadCalculateMac(byte[] key, int keyLen, byte[] data) throws RemoteException;

    int pinpadCalculatePinBlock(byte[] pan, byte[] pin, int pinLen, int timeout) throws RemoteException;

    int pinpadEncryptString(byte[] strIn, byte[] strOut) throws RemoteException;

    int pinpadSelectKey(int id, int keyType, int algorithmType, int usageType) throws RemoteException;

    int pinpadSetPinLength(int min,int max) throws RemoteException;

    int pinpadGetSerialNo(byte[] serial) throws RemoteException;

    int pinpadShowText(int idx, byte[] text, int textLen) throws RemoteException;

    int pinpadUpdateUserKey(int id, int type, byte[] key) throws RemoteException;

    int pinpadUpdateMasterKey(int id, byte[] MasterKey, byte[] verifyKey) throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IPinPad {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IPinPad";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPinPad asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPinPad ? (IPinPad) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
