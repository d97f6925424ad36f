/*
 * Binder interface through which a local component service sends results and event messages to a
 * registered client, possibly in another process. Proxy methods write their arguments into a
 * Parcel and send them one-way. Stub.onTransact reads them back in the same order and calls the
 * implementing onResult or onEventMessage. A nullable Parcelable argument travels behind an int
 * flag: 1 when present, 0 when absent.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocalServiceCallback extends IInterface {

    void onResult(String componentId, Bundle options, String id) throws RemoteException;

    void onEventMessage(String componentId, EventMessage msg, Bundle options, String id) throws RemoteException;

    public static abstract class Stub extends Binder implements ILocalServiceCallback {

        /**
         * The Proxy writes this token and the Stub enforces it, so both ends must use the same
         * string.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.LocalServiceCallback";

        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onEventMessage = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Cast an IBinder object into an ILocalServiceCallback interface,
         * generating a proxy if needed.
         */
        public static ILocalServiceCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }

            // When obj reports a local interface for this descriptor that has this type, it is
            // used directly; otherwise obj is wrapped in a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILocalServiceCallback))) {
                return ((ILocalServiceCallback) iin);
            }
            return new ILocalServiceCallback.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    String componentId;
                    componentId = data.readString();
                    Bundle options;
                    // The leading int says whether a Bundle follows. A zero means null, and
                    // nothing else was written for that argument.
                    if ((0 != data.readInt())) {
                        options = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        options = null;
                    }
                    String id;
                    id = data.readString();
                    this.onResult(componentId, options, id);
                    return true;
                }
                case TRANSACTION_onEventMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String componentId = data.readString();
                    // eventMessage and options start as null and stay null when their flag is
                    // zero, matching the two flags written by the Proxy.
                    EventMessage eventMessage = null;
                    if ((0 != data.readInt())) {
                        eventMessage = EventMessage.CREATOR.createFromParcel(data);
                    }
                    Bundle options = null;
                    if ((0 != data.readInt())) {
                        options = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The id comes last because the Proxy writes it after both optional objects;
                    // reading it any earlier would misread the parcel.
                    String id = data.readString();
                    this.onEventMessage(componentId, eventMessage, options, id);
                    return true;
                }
                // This case sits after the method codes, but the order of cases in a switch does
                // not change which one runs.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILocalServiceCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(String componentId, Bundle options, String id) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(componentId);
                    if ((options != null)) {
                        data.writeInt(1);
                        // The Bundle's contents follow right after the flag, which is where
                        // Bundle.CREATOR reads them on the other side.
                        options.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(id);
                    // The call is one-way, so transact returns without waiting and no reply parcel
                    // is used. Errors thrown inside the receiver's onResult do not come back here.
                    remote.transact(Stub.TRANSACTION_onResult, data, null, Binder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool whether or not transact
                    // throws. One case is a DeadObjectException when the receiving process has
                    // died.
                    data.recycle();
                }
            }

            @Override
            public void onEventMessage(String componentId, EventMessage msg, Bundle options, String id) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(componentId);
                    if ((msg != null)) {
                        data.writeInt(1);
                        // The EventMessage writes its three strings right after its flag, and
                        // EventMessage.CREATOR reads them back in the Stub.
                        msg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if ((options != null)) {
                        data.writeInt(1);
                        options.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(id);
                    // The id goes after both flags and their optional payloads; this matches the
                    // read order in onTransact.
                    remote.transact(Stub.TRANSACTION_onEventMessage, data, null, Binder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
