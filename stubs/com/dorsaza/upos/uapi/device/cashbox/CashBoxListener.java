package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service cash drawer callback (AIDL, missing from the sources). */
public interface CashBoxListener extends IInterface {
    void onOpenResult(int retCode) throws RemoteException;
}
