/*
 * Binder interface, in the style of generated AIDL code, for calling a worker: a readiness check,
 * a name check, an OTA log report and a lookup of further service binders. Stub runs in the
 * serving process and decodes each incoming transaction code into a call on the real object. Proxy
 * runs in the caller's process and encodes the same calls into parcels. Both sides must agree on
 * the descriptor, the transaction codes, and the order and format of every argument, or calls fail
 * or read garbage.
 */
package com.alipay.iot.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.master.updater.bean.OTAExecuteLog;

public interface WorkerService extends IInterface{
    boolean isReady() throws RemoteException;

    boolean verify(String slaveServiceName, String workerServiceName) throws RemoteException;

    void reportLog(OTAExecuteLog bean) throws RemoteException;

    IBinder getServiceBinder(int type) throws RemoteException;

    abstract class Stub extends Binder implements WorkerService{
        /**
         * Every proxy call sends this token first, and enforceInterface checks it on the receiving
         * side. It must match on both ends, even though it differs from this type's name.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.service.IWorker2ServiceInterface";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION, which is 1, so verify is 2 and
         * getServiceBinder is 4. Reordering them breaks compatibility with already-built peers.
         */
        static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_verify = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_reportLog = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getServiceBinder = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * Returns null for a null binder. Within the same process, the query returns the local
         * Stub and calls skip parcels. Otherwise the binder is wrapped in a Proxy.
         */
        public static WorkerService asInterface(IBinder iBinder){
            if(iBinder == null){
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof WorkerService){
                return (WorkerService) iInterface;
            }
            return new WorkerService.Stub.Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_isReady:
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isReady();
                    reply.writeNoException();
                    // Booleans travel as ints, where 1 means true; the proxy treats any nonzero
                    // value as true.
                    reply.writeInt(result?1:0);
                    return true;

                case TRANSACTION_verify:
                    data.enforceInterface(DESCRIPTOR);
                    // The read order must match the proxy's write order: the slave name first,
                    // then the worker name.
                    String serviceId = data.readString();
                    String serviceName = data.readString();
                    boolean valid = this.verify(serviceId, serviceName);
                    reply.writeNoException();
                    reply.writeInt(valid?1:0);
                    return true;

                case TRANSACTION_reportLog:
                    data.enforceInterface(DESCRIPTOR);
                    OTAExecuteLog bean;
                    // A leading int marks presence: nonzero means a parcelled log follows, and 0
                    // stands for null, which is passed on to reportLog.
                    if(0!= data.readInt()) {
                        bean = OTAExecuteLog.CREATOR.createFromParcel(data);
                    } else {
                        bean = null;
                    }
                    this.reportLog(bean);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_getServiceBinder:
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    IBinder binder = this.getServiceBinder(type);
                    reply.writeNoException();
                    // A null binder is written as null, and the proxy then reads back null.
                    reply.writeStrongBinder(binder);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side wrapper. Each call takes two pooled parcels, writes the token and arguments,
         * makes a blocking transact, rethrows any remote exception, and recycles both parcels in
         * finally, even on failure.
         */
        private static class Proxy implements WorkerService{
            private IBinder remote;

            Proxy(IBinder iBinder){
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;

                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call, so the calling thread waits for the reply.
                    remote.transact(TRANSACTION_isReady, data, reply, 0);
                    // Reads the status header that writeNoException produced and throws if the
                    // remote side reported an exception instead.
                    reply.readException();
                    // The result is read before the finally block recycles the reply parcel;
                    // reading it afterward would use a released parcel.
                    result = reply.readInt() != 0;
                }finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean verify(String slaveServiceName, String workerServiceName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;

                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(slaveServiceName);
                    data.writeString(workerServiceName);

                    remote.transact(TRANSACTION_verify, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                }finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void reportLog(OTAExecuteLog bean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the 1/0 presence flag that the Stub's reportLog case reads back.
                    if(bean!=null) {
                        data.writeInt(1);
                        bean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    remote.transact(TRANSACTION_reportLog, data, reply, 0);
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getServiceBinder(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder result;

                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);

                    remote.transact(TRANSACTION_getServiceBinder, data, reply, 0);
                    reply.readException();
                    // May be null when the remote getServiceBinder returned null for this type.
                    result = reply.readStrongBinder();
                }finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
