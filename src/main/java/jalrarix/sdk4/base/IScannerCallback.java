/*
 * Binder IPC contract for a scan callback that passes a byte array and an int through transaction
 * 1 and returns an int. The byte array travels both ways. The proxy sends its contents, the stub's
 * onScan works on the received copy and the stub writes that copy back after the result. The proxy
 * then copies the reply into the caller's array.
 */
package jalrarix.sdk4.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScannerCallback extends IInterface {
    int onScan(byte[] bytes, int i) throws RemoteException;

    abstract class IScannerCallbackStub extends Binder implements IScannerCallback {
        public static IScannerCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("jalrarix.sdk4.base.IScannerCallback");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IScannerCallback)) ? new IScannerCallbackProxy(iBinder) : (IScannerCallback) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("jalrarix.sdk4.base.IScannerCallback");
                return true;
            }

            data.enforceInterface("jalrarix.sdk4.base.IScannerCallback");

            // The whole array arrives here, contents included, and this same array is the one
            // written back below.
            byte[] outBuff = data.createByteArray();
            int outLen = data.readInt();

            int onScan = onScan(outBuff, outLen);
            reply.writeNoException();
            reply.writeInt(onScan);
            // Written after the result, matching the proxy's read order.
            reply.writeByteArray(outBuff);

            return true;
        }

        private static class IScannerCallbackProxy implements IScannerCallback {
            private IBinder remote;

            public static IScannerCallback defaultImpl;

            IScannerCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public int onScan(byte[] bytes, int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jalrarix.sdk4.base.IScannerCallback");
                    data.writeByteArray(bytes);
                    data.writeInt(i);
                    if (this.remote.transact(1, data, reply, 0) || IScannerCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                        int readInt = reply.readInt();
                        // Copies the returned bytes into the caller's array in place; the stub
                        // writes back the array it received, so the lengths agree.
                        reply.readByteArray(bytes);
                        return readInt;
                    }
                    // Used only when transact returns false and a default implementation is
                    // registered.
                    return IScannerCallbackStub.getDefaultImpl().onScan(bytes, i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IScannerCallback getDefaultImpl() {
            return IScannerCallbackProxy.defaultImpl;
        }
    }
}
