package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.QrCode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Landi printer (missing from the sources). No paper here: it keeps what it is
 * given, text lines as they are and images and QR codes as "[image]" and "[qr:text]", in lines().
 */
public class Printer {
    private static final List<String> printed = Collections.synchronizedList(new ArrayList<String>());

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    /** What was printed since the last {@link #clear()}. */
    public static List<String> lines() {
        return new ArrayList<>(printed);
    }

    public static void clear() {
        printed.clear();
    }

    public void setFormat(Format format) {
    }

    public void setAutoTrunc(boolean autoTrunc) {
    }

    public void printText(Alignment alignment, String text) {
        printed.add(text.endsWith("\n") ? text.substring(0, text.length() - 1) : text);
    }

    public void printImage(int offset, int width, int height, byte[] image) {
        printed.add("[image]");
    }

    public void printImage(Alignment alignment, InputStream image) {
        printed.add("[image]");
    }

    public void printQrCode(Alignment alignment, QrCode qrCode, int height) {
        printed.add("[qr:" + qrCode.getText() + "]");
    }

    /** One print job: start() runs doPrint on the printer, then reports onFinish(0), or onCrash if doPrint throws. */
    public abstract static class Progress {
        public abstract void doPrint(Printer printer) throws Exception;

        public abstract void onFinish(int errorCode);

        public abstract void onCrash();

        public void start() throws RequestException {
            DeviceService.checkLogin();
            try {
                doPrint(new Printer());
            } catch (Exception e) {
                onCrash();
                return;
            }
            onFinish(0);
        }
    }

    public static class Format {
        public enum AscScale {
            SC1x1, SC2x1, SC2x2
        }

        public enum HzScale {
            SC1x1, SC2x1, SC2x2
        }

        public void setAscScale(AscScale scale) {
        }

        public void setHzScale(HzScale scale) {
        }
    }
}
