package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service contact/contactless card reader (AIDL, missing from the sources). */
public interface IccCardReader extends IInterface {
    void searchCard(OnSearchIccCardListener listener, int timeout, String[] cardTypes) throws RemoteException;

    void cancelSearch() throws RemoteException;

    boolean configure(Bundle config) throws RemoteException;

    boolean isReady() throws RemoteException;
}
