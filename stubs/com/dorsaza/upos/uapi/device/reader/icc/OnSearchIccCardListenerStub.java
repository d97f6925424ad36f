package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the AIDL stub of OnSearchIccCardListener (missing from the sources). */
public abstract class OnSearchIccCardListenerStub extends Binder implements OnSearchIccCardListener {
    public OnSearchIccCardListenerStub() {
        attachInterface(this, "com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
