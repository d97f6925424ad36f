package com.galvedex.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Neo printer service (AIDL, missing from the sources), with the calls PrinterHelper
 * makes on a channel opened for the app; the service names are the ones PrinterHelper uses.
 */
public interface NeoPrinterService extends IInterface {
    int openChannel(String packageName, PrinterCallback callback) throws RemoteException;

    int getCount(int clientId) throws RemoteException;

    void setEnabled(int clientId, boolean enabled) throws RemoteException;

    void setAutoCut(int clientId, boolean visible) throws RemoteException;

    void queryHead(int clientId, PrinterCallback callback) throws RemoteException;

    void setRetry(int clientId, int speed) throws RemoteException;

    void pause(int clientId) throws RemoteException;

    void setRegion(int clientId, int x, int y) throws RemoteException;

    void setDebug(int clientId, boolean isAuto) throws RemoteException;

    void setCodeMode(int clientId, int type) throws RemoteException;

    void printText(int clientId, String json, PrinterCallback callback) throws RemoteException;

    void printText(int clientId, String data, int flag, int align, int channel, PrinterCallback callback)
            throws RemoteException;

    void setErrorMode(int clientId, int copies) throws RemoteException;

    void setWarningMode(int clientId, int mode) throws RemoteException;

    void printTextRow(int clientId, String json, int mode, PrinterCallback callback) throws RemoteException;

    /** Base of a printer service living in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements NeoPrinterService {
        private static final String DESCRIPTOR = "com.galvedex.printer.NeoPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static NeoPrinterService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof NeoPrinterService ? (NeoPrinterService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
