package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service cash drawer (AIDL, missing from the sources). */
public interface CashBoxDriver extends IInterface {
    void openCashBox(CashBoxListener listener) throws RemoteException;
}
