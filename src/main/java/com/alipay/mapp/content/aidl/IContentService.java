package com.alipay.mapp.content.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the content service: transaction codes 1 subscribe, 2 getContent, 3
 * requestContent must match between Proxy and Stub.onTransact, and every call carries the same
 * descriptor string.
 */
public interface IContentService extends IInterface {
    public static abstract class Stub extends Binder implements IContentService {
        public static class Proxy implements IContentService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void subscribe(String str, String str2, IServiceCallback iServiceCallback) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they go back
                // even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.alipay.mapp.content.service.IContentService");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    // A null callback is sent as a null binder; the receiving side's asInterface
                    // then yields null rather than a proxy.
                    obtain.writeStrongBinder(iServiceCallback != null ? iServiceCallback.asBinder() : null);
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows on this side any exception the service wrote into the reply before
                    // a result is read.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getContent(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String readString;
                try {
                    obtain.writeInterfaceToken("com.alipay.mapp.content.service.IContentService");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    // Flags 0 makes this a blocking two-way call; the calling thread waits for the
                    // reply.
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply holds the exception header first, then the string, so the read
                    // order here cannot change.
                    readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String requestContent(String str, String str2, IServiceCallback iServiceCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String readString;
                try {
                    obtain.writeInterfaceToken("com.alipay.mapp.content.service.IContentService");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeStrongBinder(iServiceCallback != null ? iServiceCallback.asBinder() : null);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Returns the local object directly when the binder lives in this process, avoiding
         * parceling; a binder from another process is wrapped in a Proxy.
         */
        public static IContentService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.mapp.content.service.IContentService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IContentService)) ? new Proxy(iBinder) : (IContentService) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String readString;
            switch (i) {
                case 1:
                    // Rejects a parcel whose leading token is not this descriptor, so a caller
                    // using another interface cannot reach these methods.
                    parcel.enforceInterface("com.alipay.mapp.content.service.IContentService");
                    subscribe(parcel.readString(), parcel.readString(), com.alipay.mapp.content.aidl.IServiceCallback.Stub.asInterface(parcel.readStrongBinder()));
                    // The no-exception header must precede any result so the proxy's readException
                    // and readString line up.
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface("com.alipay.mapp.content.service.IContentService");
                    readString = getContent(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(readString);
                    return true;
                case 3:
                    parcel.enforceInterface("com.alipay.mapp.content.service.IContentService");
                    readString = requestContent(parcel.readString(), parcel.readString(), com.alipay.mapp.content.aidl.IServiceCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    parcel2.writeString(readString);
                    return true;
                // Binder's reserved interface-descriptor transaction code; answered without an
                // interface token check.
                case INTERFACE_TRANSACTION:
                    // interface descriptor query
                    parcel2.writeString("com.alipay.mapp.content.service.IContentService");
                    return true;
                default:
                    // Unknown codes go to Binder, which returns false for them.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }

    String getContent(String str, String str2) throws RemoteException;

    String requestContent(String str, String str2, IServiceCallback iServiceCallback) throws RemoteException;

    void subscribe(String str, String str2, IServiceCallback iServiceCallback) throws RemoteException;
}
