/*
 * Binder contract for calls from a component to the monitor: sending its SlaveInfo and sending a
 * text message. The stub decodes incoming transactions and dispatches them to the implementing
 * methods. The proxy, used by callers in other processes, encodes the arguments and blocks on the
 * transaction. asInterface picks between the local object and a proxy, so callers use the same
 * interface either way. The descriptor and the transaction codes must match on both ends.
 */
package com.alipay.iot.master;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SlaveToMonitor extends IInterface {

    void sendSlaveInfo(SlaveInfo slaveInfo) throws RemoteException;

    void notifyMessage(String message) throws RemoteException;

    public static abstract class SlaveToMonitorStub extends Binder implements SlaveToMonitor {

        /**
         * The proxy writes this as the interface token and the stub checks it with
         * enforceInterface; on a mismatch the stub throws instead of dispatching.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.master.ISlave2MonitorInterface";
        static final int TRANSACTION_sendSlaveInfo = 1;
        static final int TRANSACTION_notifyMessage = 2;

        /**
         * A null binder gives null. A binder in this process that registered this descriptor is
         * returned as is, skipping marshalling. Anything else is wrapped in a proxy.
         */
        static public SlaveToMonitor asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SlaveToMonitor))) {
                return (SlaveToMonitor) iin;
            }
            return new SlaveToMonitor.SlaveToMonitorStub.SlaveToMonitorProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            boolean flagRet = true;
            switch (code) {
                // Answers the framework's query for the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    flagRet = true;
                    break;
                }

                case TRANSACTION_sendSlaveInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    SlaveInfo slaveInfo = null;
                    // A leading int marks presence: 0 means the proxy sent null, so the
                    // implementation receives null.
                    if (data.readInt() != 0) {
                        slaveInfo = SlaveInfo.CREATOR.createFromParcel(data);
                    }
                    this.sendSlaveInfo(slaveInfo);
                    // Tells the caller's readException that the call completed without error.
                    reply.writeNoException();
                    flagRet = true;
                    break;
                }

                case TRANSACTION_notifyMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String string = data.readString();
                    this.notifyMessage(string);
                    reply.writeNoException();
                    flagRet = true;
                    break;
                }

                default: {
                    // Other codes are left to Binder's default handling.
                    flagRet = super.onTransact(code, data, reply, flags);
                    break;
                }
            }
            return flagRet;
        }

        private static class SlaveToMonitorProxy implements SlaveToMonitor {
            private IBinder remote;

            SlaveToMonitorProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void sendSlaveInfo(SlaveInfo slaveInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token must come first, because the stub's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (slaveInfo != null) {
                        data.writeInt(1);
                        slaveInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 make this a two-way call that blocks until the monitor's onTransact
                    // returns.
                    remote.transact(TRANSACTION_sendSlaveInfo, data, reply, 0);
                    // Rethrows on this side any exception the stub wrote into the reply.
                    reply.readException();
                } finally {
                    // Parcels come from a shared pool, so both are returned in finally even when
                    // the transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyMessage(String messageData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(messageData);

                    remote.transact(TRANSACTION_notifyMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
