package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;
import com.dorsaza.upos.uapi.device.printer.OnPrintListenerStub;

/** Stand-in for the UPOS SDK relay (missing from the sources) from the service print result to a template print listener. */
class PrintTemplateResultListener extends OnPrintListenerStub {
    final PrintBitmapListener owner;
    private final OnPrintTemplateListener listener;

    PrintTemplateResultListener(PrintBitmapListener owner, OnPrintTemplateListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onPrintResult(int result) {
        listener.onPrint(result);
    }
}
