/*
 * Defines a one-method Binder contract that passes a single string to a service, possibly in
 * another process. The Stub is the receiving side: a subclass implements call, and onTransact
 * unpacks the transaction code and string and invokes it. asInterface hands back the local object
 * when the binder lives in this process, and otherwise wraps it in Proxy, which writes the string
 * into a Parcel and sends it. The descriptor must be identical on both sides, because the proxy
 * writes it as a token and the stub checks it before reading any arguments.
 */
package com.sunmi.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PaymentAidlInterface extends android.os.IInterface {

    /**
     * Call payment aidl.
     * @param params String
     * */
    void call(String params) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements PaymentAidlInterface{
        /**
         * Interface token written by the proxy and checked by the stub; a mismatch makes
         * enforceInterface reject the transaction.
         */
        private static final String DESCRIPTOR = "com.sunmi.payment.PaymentAidlInterface";
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder return this
            // object to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.sunmi.payment.PaymentAidlInterface interface,
         * generating a proxy if needed.
         */
        public static PaymentAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder is a local Stub, so same-process callers invoke call
            // directly without marshalling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PaymentAidlInterface))) {
                return ((PaymentAidlInterface) iin);
            }
            return new com.sunmi.payment.PaymentAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The only user transaction code; proxy and stub must agree on it.
         */
        static final int TRANSACTION_call = IBinder.FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_call: {
                    // Checks the token before reading the argument, so parcels from other
                    // interfaces are refused.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.call(_arg0);
                    // Marks the reply as successful so the proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements PaymentAidlInterface{
            private IBinder mRemote;
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @SuppressWarnings("unused")
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void call(String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(params);
                    // Flags 0 makes the transaction synchronous: it blocks until the remote call
                    // returns.
                    mRemote.transact(Stub.TRANSACTION_call, _data, _reply, 0);
                    // Rethrows on the caller's side any exception the remote side reported in the
                    // reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
