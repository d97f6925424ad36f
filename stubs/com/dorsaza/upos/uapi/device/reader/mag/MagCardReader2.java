package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service magnetic stripe reader (AIDL, missing from the sources). */
public interface MagCardReader2 extends IInterface {
    void searchCard(OnSearchMagCardListener listener, int timeout) throws RemoteException;

    void searchCard(OnSearchMagCardListener listener, int timeout, Bundle params) throws RemoteException;

    void stopSearch() throws RemoteException;

    void setIsCheckLrc(boolean check) throws RemoteException;
}
