package com.dorsaza.upos.uapi.device.beeper;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service beeper (AIDL, missing from the sources). */
public interface Beeper extends IInterface {
    void beep(int mode) throws RemoteException;
}
