package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the AIDL stub of IccCardReader (missing from the sources): a reader living in this process. */
public abstract class IccCardReaderStub extends Binder implements IccCardReader {
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.icc.IccCardReader";

    public IccCardReaderStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** The reader behind a binder of this process; null for a remote one, since no device service runs elsewhere here. */
    public static IccCardReader asInterface(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof IccCardReader ? (IccCardReader) local : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
