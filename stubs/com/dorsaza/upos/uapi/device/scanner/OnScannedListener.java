package com.dorsaza.upos.uapi.device.scanner;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service scan callback (AIDL, missing from the sources). */
public interface OnScannedListener extends IInterface {
    void onScanned(int result, byte[] data) throws RemoteException;
}
