/*
 * Binder IPC contract for a pool that hands out service binders by an int key: a caller sends
 * transaction 1 with the key and gets one binder back. asInterface returns the object itself when
 * it lives in the same process; otherwise it wraps the binder in BinderPoolProxy. The proxy writes
 * the interface token and the key, and the stub's onTransact checks that token before calling
 * getBinder. Both sides must agree on the descriptor string and the transaction code.
 */
package jalrarix.sdk4.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBinderPool extends IInterface {
    IBinder getBinder(int i) throws RemoteException;

    abstract class BinderPoolStub extends Binder implements IBinderPool {
        public static IBinderPool asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("jalrarix.sdk4.base.IBinderPool");
            // A local object that does not implement IBinderPool is also wrapped, so callers get
            // either a proxy or a same-process instance of the interface.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IBinderPool)) ? new BinderPoolProxy(iBinder) : (IBinderPool) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("jalrarix.sdk4.base.IBinderPool");
                    IBinder binder = getBinder(data.readInt());
                    reply.writeNoException();
                    // The looked-up binder may be null; Parcel writes a null reference here, and
                    // the proxy's readStrongBinder returns null.
                    reply.writeStrongBinder(binder);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString("jalrarix.sdk4.base.IBinderPool");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class BinderPoolProxy implements IBinderPool {
            private IBinder remote;

            public static IBinderPool defaultImpl;

            BinderPoolProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public IBinder getBinder(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jalrarix.sdk4.base.IBinderPool");
                    data.writeInt(i);
                    // If the remote does not handle code 1 and a default implementation is
                    // registered, the call goes there instead; with none set, the reply is read
                    // even after a false return.
                    if (this.remote.transact(1, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readStrongBinder();
                    }
                    return getDefaultImpl().getBinder(i);
                } finally {
                    // Both parcels go back to the pool on every path, including when readException
                    // rethrows a remote exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IBinderPool getDefaultImpl() {
            return BinderPoolProxy.defaultImpl;
        }
    }
}
