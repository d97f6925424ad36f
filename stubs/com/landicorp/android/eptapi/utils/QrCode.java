package com.landicorp.android.eptapi.utils;

/** Stand-in for the Landi device API QR code (missing from the sources): text and error correction level. */
public class QrCode {
    private final String text;
    private final int level;

    public QrCode(String text, int level) {
        this.text = text;
        this.level = level;
    }

    public String getText() {
        return text;
    }
}
