/*
 * Binder IPC contract for a callback that sends one int and gets one int back through transaction
 * 1. asInterface returns the same-process object when there is one and an ICommonCallbackProxy
 * otherwise. The proxy writes the descriptor token and the argument. The stub's onTransact checks
 * the token, calls onCallback and writes a no-exception status followed by the result.
 */
package jalrarix.sdk4.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICommonCallback extends IInterface {
    int onCallback(int i) throws RemoteException;

    abstract class ICommonCallbackStub extends Binder implements ICommonCallback {
        public static ICommonCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("jalrarix.sdk4.base.ICommonCallback");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonCallback)) ? new ICommonCallbackProxy(iBinder) : (ICommonCallback) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("jalrarix.sdk4.base.ICommonCallback");
                int onCallback = onCallback(data.readInt());
                reply.writeNoException();
                // The proxy calls readException before readInt, so the status must come before the
                // value in this order.
                reply.writeInt(onCallback);
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("jalrarix.sdk4.base.ICommonCallback");
                return true;
            }
        }

        private static class ICommonCallbackProxy implements ICommonCallback {
            private IBinder remote;

            public static ICommonCallback defaultImpl;

            ICommonCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public int onCallback(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jalrarix.sdk4.base.ICommonCallback");
                    data.writeInt(i);
                    // A false return from transact means the remote did not handle code 1; only
                    // then, and only with a default implementation set, does the call stay local,
                    // and otherwise the reply is read as it is.
                    if (this.remote.transact(1, data, reply, 0) || ICommonCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return ICommonCallbackStub.getDefaultImpl().onCallback(i);
                } finally {
                    // The parcels are recycled on every path, including when readException
                    // rethrows a remote exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ICommonCallback getDefaultImpl() {
            return ICommonCallbackProxy.defaultImpl;
        }
    }
}
