package com.dorsaza.upos.uapi.device.printer;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service print callback (AIDL, missing from the sources). */
public interface OnPrintListener extends IInterface {
    void onPrintResult(int result) throws RemoteException;
}
