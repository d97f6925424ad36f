package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service card-found callback (AIDL, missing from the sources); the bundle holds "CardType" and "m1_sn". */
public interface OnSearchIccCardListener extends IInterface {
    void onSearchCard(int ret, Bundle bundle) throws RemoteException;
}
