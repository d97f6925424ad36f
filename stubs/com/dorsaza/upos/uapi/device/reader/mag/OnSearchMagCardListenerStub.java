package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the AIDL stub of OnSearchMagCardListener (missing from the sources). */
public abstract class OnSearchMagCardListenerStub extends Binder implements OnSearchMagCardListener {
    public OnSearchMagCardListenerStub() {
        attachInterface(this, "com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
