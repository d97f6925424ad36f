package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import printer.aidl.ICallback;

/**
 * Stand-in for the Sunmi terminal's print service (package and action "woyou.aidlservice.jiuiv5",
 * which PrinterShangMi binds for device types 17 and 26); a run binds an instance of it in place of
 * the terminal's service. It keeps the text lines, pictures and bar codes printed, and answers each
 * call that carries a callback with done (onRunResult true).
 */
public class WoyouServiceEngine extends IWoyouService.Stub {
    private final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
    private final List<Bitmap> images = Collections.synchronizedList(new ArrayList<Bitmap>());

    /** Text lines printed so far (a bar code as its content). */
    public List<String> lines() {
        return new ArrayList<>(lines);
    }

    /** Pictures printed so far. */
    public List<Bitmap> images() {
        return new ArrayList<>(images);
    }

    private static void done(ICallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    @Override
    public void setAlignment(int alignment, ICallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public void printTextWithFont(String text, String typeface, float fontSize, ICallback callback) throws RemoteException {
        lines.add(text.endsWith("\n") ? text.substring(0, text.length() - 1) : text);
        done(callback);
    }

    @Override
    public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
        images.add(bitmap);
        done(callback);
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback)
            throws RemoteException {
        lines.add(data);
        done(callback);
    }

    @Override
    public void lineWrap(int lines, ICallback callback) throws RemoteException {
        done(callback);
    }
}
