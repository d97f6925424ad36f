package com.dorsaza.upos.sdk.printer;

/** Stand-in for the UPOS SDK callback (missing from the sources) that reports a print result code (0 is success). */
public interface OnPrintResultListener {
    void onPrintResult(int result);
}
