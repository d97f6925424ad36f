/*
 * Binder contract between the client and the BPaaS service process, with four operations: init,
 * startService, startServiceAsync and callService. Stub is the service-side base: asInterface
 * returns the local object when the binder lives in the same process and a Proxy otherwise, and
 * onTransact unpacks each transaction code into a call on the subclass. Proxy is the client side
 * and writes arguments in exactly the order onTransact reads them, so both sides must change
 * together. Both use the descriptor com.alipay.iot.bpaas.api.IBPaaSService2 as interface token.
 */
package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.service.IInitCallback;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

public interface IBPaaSService extends IInterface {
    /**
     * Subclasses implement the four interface methods; onTransact dispatches incoming calls to
     * them.
     */
    abstract class Stub extends Binder implements IBPaaSService {
        public static IBPaaSService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The descriptor must equal the token Proxy writes and onTransact enforces, or remote
            // calls fail enforceInterface.
            IInterface localInterface = binder.queryLocalInterface("com.alipay.iot.bpaas.api.IBPaaSService2");
            if (localInterface != null && localInterface instanceof IBPaaSService) {
                return (IBPaaSService)localInterface;
            }
            // Binder from another process: calls are marshalled through a Proxy.
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the same token.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.alipay.iot.bpaas.api.IBPaaSService2");
                    return true;

                // Code 1, init: an int flag, non-zero meaning present, precedes the optional
                // Bundle, followed by the callback binder, which asInterface turns into a callback
                // object.
                case 1:
                    data.enforceInterface("com.alipay.iot.bpaas.api.IBPaaSService2");
                    Bundle initParams = null;
                    if (0 != data.readInt()) {
                        initParams = Bundle.CREATOR.createFromParcel(data);
                    }
                    IInitCallback initCallback = IInitCallback.Stub.asInterface(data.readStrongBinder());
                    init(initParams, initCallback);
                    // Written only after the implementation returns; Proxy checks it with
                    // readException.
                    reply.writeNoException();
                    return true;

                // Code 2, startService: appId and serviceId strings, then the flagged AppInfo and
                // the flagged Bundle, then the callback binder.
                case 2:
                    data.enforceInterface("com.alipay.iot.bpaas.api.IBPaaSService2");
                    String appId = data.readString();
                    String serviceId = data.readString();
                    AppInfo appInfo = null;
                    if (0 != data.readInt()) {
                        appInfo = AppInfo.CREATOR.createFromParcel(data);
                    }
                    Bundle params = null;
                    if (0 != data.readInt()) {
                        params = Bundle.CREATOR.createFromParcel(data);
                    }
                    IServiceCallback callback = IServiceCallback.Stub.asInterface(data.readStrongBinder());
                    startService(appId, serviceId, appInfo, params, callback);
                    reply.writeNoException();
                    return true;
                // Code 3 has the same layout as code 2 but calls startServiceAsync.
                case 3:
                    data.enforceInterface("com.alipay.iot.bpaas.api.IBPaaSService2");
                    String appId2 = data.readString();
                    String serviceId2 = data.readString();
                    AppInfo appInfo2 = null;
                    if (0 != data.readInt()) {
                        appInfo2 = AppInfo.CREATOR.createFromParcel(data);
                    }
                    Bundle params2 = null;
                    if (0 != data.readInt()) {
                        params2 = Bundle.CREATOR.createFromParcel(data);
                    }
                    IServiceCallback callback2 = IServiceCallback.Stub.asInterface(data.readStrongBinder());
                    startServiceAsync(appId2, serviceId2, appInfo2, params2, callback2);
                    reply.writeNoException();
                    return true;
                // Code 4, callService: two strings, two flagged Bundles with params before
                // extInfo, then the callback binder; no AppInfo is read.
                case 4:
                    data.enforceInterface("com.alipay.iot.bpaas.api.IBPaaSService2");
                    String appId3 = data.readString();
                    String serviceId3 = data.readString();
                    Bundle params3 = null;
                    if (0 != data.readInt()) {
                        params3 = Bundle.CREATOR.createFromParcel(data);
                    }
                    Bundle extInfo = null;
                    if (0 != data.readInt()) {
                        extInfo = Bundle.CREATOR.createFromParcel(data);
                    }
                    IServiceCallback callback3 = IServiceCallback.Stub.asInterface(data.readStrongBinder());
                    callService(appId3, serviceId3, params3, extInfo, callback3);
                    reply.writeNoException();
                    return true;

                // Unknown codes go to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }

        }

        /**
         * Client-side marshaller holding the remote binder; each method calls transact with flags
         * 0, so it blocks until the service replies.
         */
        private static class Proxy implements IBPaaSService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void init(Bundle appInfo, IInitCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.bpaas.api.IBPaaSService2");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service reported in the reply header.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even if transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startService(String appId, String serviceId, AppInfo appInfo, Bundle params, IServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.bpaas.api.IBPaaSService2");
                    data.writeString(appId);
                    data.writeString(serviceId);
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startServiceAsync(String appId, String serviceId, AppInfo appInfo, Bundle params, IServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.bpaas.api.IBPaaSService2");
                    data.writeString(appId);
                    data.writeString(serviceId);
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public void callService(String appId, String serviceId, Bundle params, Bundle extInfo, IServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.bpaas.api.IBPaaSService2");
                    data.writeString(appId);
                    data.writeString(serviceId);
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (extInfo != null) {
                        data.writeInt(1);
                        extInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Bundle and AppInfo arguments arrive as null when the caller passed null, because of the
     * presence flags.
     */
    void init(Bundle initParams, IInitCallback callback) throws RemoteException;

    void startService(String appId, String serviceId, AppInfo appInfo, Bundle params, IServiceCallback callback) throws RemoteException;

    void startServiceAsync(String appId, String serviceId, AppInfo appInfo, Bundle params, IServiceCallback callback) throws RemoteException;

    void callService(String appId, String serviceId, Bundle request, Bundle extInfo, IServiceCallback callback) throws RemoteException;

}
