package cn.com.pelribex.devices.print.sanhe;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the SanHe (三禾) printer driver (missing from the sources). No paper here: it keeps
 * what it is given in lines(), text as it is, pictures and bar codes as "[image]" and "[bar:code]",
 * and reports finish() on the main thread once no more data has come for a moment, as the printer
 * does when it has run out of work.
 */
public class PrintUtilsNew {
    private static final List<String> printed = Collections.synchronizedList(new ArrayList<String>());
    private static final long IDLE_MS = 200;
    private static volatile PrintSanHeInterface state;
    private static Handler handler;
    private static final Runnable done = new Runnable() {
        @Override
        public void run() {
            PrintSanHeInterface s = state;
            if (s != null) {
                s.finish();
            }
        }
    };

    public static void initPrintUtils(Context context) {
    }

    /** Releases the printer when the app closes (the login screen's minified com.i.a.c_2.b() call). */
    public static void closePrintUtils() {
        state = null;
    }

    public static void labelEnable(boolean enable) {
    }

    public static void setStarNum(int num) {
    }

    public static void setOnPrintState(PrintSanHeInterface listener) {
        state = listener;
    }

    public static List<String> lines() {
        return new ArrayList<>(printed);
    }

    public static void printText(int size, int align, String text, boolean underline) {
        add(text);
    }

    public static void printBitmap(int gravity, Bitmap bitmap, boolean invert) {
        add("[image]");
    }

    public static void printBarCode(int type, int width, int height, String content, boolean showText, int textSize,
                                    boolean invert) {
        add("[bar:" + content + "]");
    }

    private static synchronized void add(String line) {
        printed.add(line);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(done);
        handler.postDelayed(done, IDLE_MS);
    }
}
