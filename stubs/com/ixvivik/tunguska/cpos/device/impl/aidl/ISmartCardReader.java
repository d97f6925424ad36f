package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ixvivik.tunguska.cpos.device.SmartCardSlotInfo;

/** Stand-in for the CPOS device service interface ISmartCardReader (AIDL, missing from the sources), as SmartCardReaderWrapper.java uses it. */
public interface ISmartCardReader extends IInterface {
    int smartcardInit(ISmartCardReaderListener listener) throws RemoteException;

    int smartcardOpen(int cardIndex) throws RemoteException;

    int smartcardClose(int cardIndex) throws RemoteException;

    int smartcardQueryMaxNumber() throws RemoteException;

    int smartcardQueryPresence(int cardIndex) throws RemoteException;

    int smartcardSetSlotInfo(int cardIndex, SmartCardSlotInfo slotInfo) throws RemoteException;

    int smartcardPowerOn(int cardIndex, byte[] atr, SmartCardSlotInfo slotInfo) throws RemoteException;

    int smartcardPowerOff(int cardIndex) throws RemoteException;

    int smartcardTransmit(int cardIndex, byte[] abData, byte[] abRet) throws RemoteException;

    int smartcardTerminate() throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements ISmartCardReader {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.ISmartCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISmartCardReader asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISmartCardReader ? (ISmartCardReader) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
