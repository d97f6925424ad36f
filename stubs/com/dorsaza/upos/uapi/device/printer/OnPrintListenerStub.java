package com.dorsaza.upos.uapi.device.printer;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the AIDL stub of OnPrintListener (missing from the sources): the app's side of the print callback. */
public abstract class OnPrintListenerStub extends Binder implements OnPrintListener {
    public OnPrintListenerStub() {
        attachInterface(this, "com.dorsaza.upos.uapi.device.printer.OnPrintListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
