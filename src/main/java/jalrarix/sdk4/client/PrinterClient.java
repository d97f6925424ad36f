/*
 * Thin wrapper over the shared printer binder: the constructor makes sure the pool is connected
 * and fetches the printer for key -1. Every method forwards to the printer, turning the Alignment
 * and FontType enums into their int codes.
 */
package jalrarix.sdk4.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import jalrarix.sdk4.base.PrinterStub;

public class PrinterClient extends BinderPoolConnector {

    private String emptyText = "";

    public PrinterClient(Context c) {
        super();

        BinderPoolConnector.getInstance(c);
        printer = PrinterStub.PrinterProxy.asInterface(getBinder(-1));
    }




    /**
     * These int codes are what is sent to the printer service, e.g. CENTER is sent as 1.
     */
    public enum Alignment {
        LEFT(0),
        CENTER(1),
        RIGHT(2);

        private int code;

        Alignment(int code) {
            this.code = code;
        }
    }

    public enum FontType {
        DEFAULT(0),
        MONOSPACE(1),
        SERIF(2),
        SANS_SERIF(3),
        DEFAULT_BOLD(4),
        SONG(5);

        private final int code;

        FontType(int code) {
            this.code = code;
        }
    }


    public int init()throws RemoteException {
        return printer.init();
    }
    public int finish() throws RemoteException {
        return printer.finish();
    }
    public int runAction(int action) throws RemoteException {
        return printer.runAction(action);
    }

    public int printText(String text, int fontSize, float letterSpacing, float lineSpacing, FontType fontType,
                         int rightIndent, Alignment alignment, boolean b, boolean d, boolean isMerge) throws RemoteException {
        // Converts fontType and alignment to their codes; for example, SERIF and RIGHT go out as 2
        // and 2.
        return printer.printText(text, fontSize, letterSpacing, lineSpacing, fontType.code, rightIndent, alignment.code, b, d, isMerge);
    }
    public int printBitmap(Bitmap bitmap, int i, Alignment alignment) throws RemoteException {
        return printer.printBitmap(bitmap, i, alignment.code);
    }
    public int printTextUtf8(String text, int i, Alignment alignment) throws RemoteException {
        // Forwards to the encoded-text call with the charset name fixed to UTF-8.
        return printer.printEncodedText(text, "UTF-8", i, alignment.code);
    }





    public int queryParam(int i) throws RemoteException {
        return printer.queryParam(i);
    }

}
