package com.dorsaza.upos.uapi.device.cashbox;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the AIDL stub of CashBoxListener (missing from the sources). */
public abstract class CashBoxListenerStub extends Binder implements CashBoxListener {
    public CashBoxListenerStub() {
        attachInterface(this, "com.dorsaza.upos.uapi.device.cashbox.CashBoxListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
