package com.dorsaza.upos.uapi.device.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the UPOS device service printer (AIDL, missing from the sources): content is queued, then printed by startPrint. */
public interface Printer extends IInterface {
    void initPrinter() throws RemoteException;

    int getStatus() throws RemoteException;

    void setConfig(Bundle config) throws RemoteException;

    int appendPrnStr(String text, int fontSize, boolean bold) throws RemoteException;

    int appendImage(Bitmap bitmap) throws RemoteException;

    int appendScript(String name, String body) throws RemoteException;

    int setPrnTplText(String template) throws RemoteException;

    void feedPaper(int num, int unit) throws RemoteException;

    void cutPaper() throws RemoteException;

    void startPrint(OnPrintListener listener) throws RemoteException;
}
