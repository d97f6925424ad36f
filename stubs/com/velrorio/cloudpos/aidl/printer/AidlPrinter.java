package com.velrorio.cloudpos.aidl.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Stand-in for the cloud POS printer (AIDL, missing from the sources). */
public interface AidlPrinter extends IInterface {
    void printText(List<PrintItemObj> lines, AidlPrinterListener listener) throws RemoteException;

    void printBmp(int offset, int width, int height, Bitmap bitmap, AidlPrinterListener listener) throws RemoteException;

    /** Base of a printer living in this process; asInterface gives null for a remote one. */
    abstract class Stub extends Binder implements AidlPrinter {
        private static final String DESCRIPTOR = "com.velrorio.cloudpos.aidl.printer.AidlPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlPrinter asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AidlPrinter ? (AidlPrinter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
