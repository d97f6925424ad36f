package jalrarix.sdk4.base;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the WangPOS SDK4 printer (AIDL, missing from the sources), as PrinterClient and
 * PackageRegistrar call it; calls return 0 on success or an error code.
 */
public interface PrinterStub extends IInterface {
    int init() throws RemoteException;

    int finish() throws RemoteException;

    int runAction(int action) throws RemoteException;

    int printText(String text, int fontSize, float letterSpacing, float lineSpacing, int fontType, int rightIndent,
                  int alignment, boolean bold, boolean italic, boolean isMerge) throws RemoteException;

    int printBitmap(Bitmap bitmap, int offset, int alignment) throws RemoteException;

    int printEncodedText(String text, String encoding, int size, int alignment) throws RemoteException;

    int queryParam(int param) throws RemoteException;

    void setPackageName(String packageName) throws RemoteException;

    /** Base of a printer living in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class PrinterProxy extends Binder implements PrinterStub {
        private static final String DESCRIPTOR = "jalrarix.sdk4.base.PrinterStub";

        public PrinterProxy() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PrinterStub asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PrinterStub ? (PrinterStub) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
