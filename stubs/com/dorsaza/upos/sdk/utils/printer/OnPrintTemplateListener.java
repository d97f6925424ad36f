package com.dorsaza.upos.sdk.utils.printer;

/** Stand-in for the UPOS SDK callback (missing from the sources) that reports a template print result. */
public interface OnPrintTemplateListener {
    void onPrint(int result);
}
