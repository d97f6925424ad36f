/*
 * Binder contract through which a component hands an OTAUpdateFileInfo to a worker. asInterface
 * returns the local stub or a proxy. The proxy writes the token, a presence flag and the parcelled
 * object. The stub's onTransact reverses those steps before calling pushUpdateFile, and code 1 is
 * its only custom transaction.
 */
package com.alipay.iot.master;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.master.updater.bean.OTAUpdateFileInfo;

public interface SlaveToWorker extends IInterface {

    void pushUpdateFile(OTAUpdateFileInfo updateFileInfo) throws RemoteException;

    static abstract class SlaveToWorkerStub extends Binder implements SlaveToWorker {

        /**
         * Must equal the token the peer process uses, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.master.ISlave2WorkerInterface";
        static final int TRANSACTION_pushUpdateFile = 1;

        static public SlaveToWorker asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SlaveToWorker))) {
                return (SlaveToWorker) iin;
            }
            return new SlaveToWorker.SlaveToWorkerStub.SlaveToWorkerProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            boolean flagRet = true;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    flagRet = true;
                    break;
                }

                case TRANSACTION_pushUpdateFile: {
                    data.enforceInterface(DESCRIPTOR);
                    OTAUpdateFileInfo fileInfo = null;
                    // A presence flag of 0 means null was pushed; otherwise the whole
                    // OTAUpdateFileInfo, with its nested parcelables, is rebuilt from the
                    // remaining data.
                    if (data.readInt() != 0) {
                        fileInfo = OTAUpdateFileInfo.CREATOR.createFromParcel(data);
                    }
                    this.pushUpdateFile(fileInfo);
                    reply.writeNoException();
                    flagRet = true;
                    break;
                }

                default: {
                    flagRet = super.onTransact(code, data, reply, flags);
                    break;
                }
            }
            return flagRet;
        }

        private static class SlaveToWorkerProxy implements SlaveToWorker {
            private IBinder remote;

            SlaveToWorkerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void pushUpdateFile(OTAUpdateFileInfo updateFileInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (updateFileInfo != null) {
                        data.writeInt(1);
                        // Flags 0 are passed down, so the nested parcelables are written with the
                        // same flags.
                        updateFileInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    remote.transact(TRANSACTION_pushUpdateFile, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycled in finally so pooled parcels return even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
