package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service swipe callback (AIDL, missing from the sources). */
public interface OnSearchMagCardListener extends IInterface {
    void onCardFound(int ret, MagCardInfoEntity cardInfo) throws RemoteException;
}
