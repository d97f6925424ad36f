/*
 * Binder IPC contract for a decode callback with two calls: transaction 1 carries onDecode's seven
 * arguments and transaction 2 carries onDecodeCode's single int, and each returns an int. The
 * proxy writes the descriptor token and the arguments in a fixed order. The stub's onTransact
 * checks the token, reads them back in that same order and answers with a no-exception status and
 * the result. Arguments go one way only: the result byte array is sent to the remote side, but
 * nothing is copied back into it.
 */
package jalrarix.sdk4.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDecodeCallback extends IInterface {
    int onDecode(int type, String str, byte firstByte, byte secondByte, byte thirdByte, int i, byte[] result) throws RemoteException;

    int onDecodeCode(int action) throws RemoteException;

    abstract class IDecodeCallbackStub extends Binder implements IDecodeCallback {
        public static IDecodeCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("jalrarix.sdk4.base.IDecodeCallback");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDecodeCallback)) ? new IDecodeCallbackProxy(iBinder) : (IDecodeCallback) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("jalrarix.sdk4.base.IDecodeCallback");
                // Java evaluates these arguments left to right, so the reads follow the proxy's
                // write order: int, string, three bytes, int, byte array. Changing either side
                // means changing both.
                int onDecode = onDecode(data.readInt(), data.readString(), data.readByte(), data.readByte(), data.readByte(), data.readInt(), data.createByteArray());
                reply.writeNoException();
                reply.writeInt(onDecode);
                return true;
            } else if (code == 2) {
                data.enforceInterface("jalrarix.sdk4.base.IDecodeCallback");
                int in = onDecodeCode(data.readInt());
                reply.writeNoException();
                reply.writeInt(in);
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("jalrarix.sdk4.base.IDecodeCallback");
                return true;
            }
        }

        private static class IDecodeCallbackProxy implements IDecodeCallback {
            private IBinder remote;

            public static IDecodeCallback defaultImpl;

            IDecodeCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The result array is only written into data and never read from reply, so after the
             * call it holds what the caller passed in.
             */
            public int onDecode(int type, String str, byte firstByte, byte secondByte, byte thirdByte, int i, byte[] result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jalrarix.sdk4.base.IDecodeCallback");
                    data.writeInt(type);
                    data.writeString(str);
                    data.writeByte(firstByte);
                    data.writeByte(secondByte);
                    data.writeByte(thirdByte);
                    data.writeInt(i);
                    data.writeByteArray(result);
                    // The call falls back to a registered default implementation only when
                    // transact returns false; with none set, the reply is read anyway.
                    if (this.remote.transact(1, data, reply, 0) || IDecodeCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return IDecodeCallbackStub.getDefaultImpl().onDecode(type, str, firstByte, secondByte, thirdByte, i, result);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Follows the same pattern as onDecode with transaction code 2; the interface calls
             * this parameter action and the proxy calls it status, but both carry the same int.
             */
            public int onDecodeCode(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jalrarix.sdk4.base.IDecodeCallback");
                    data.writeInt(status);
                    if (this.remote.transact(2, data, reply, 0) || IDecodeCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return IDecodeCallbackStub.getDefaultImpl().onDecodeCode(status);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IDecodeCallback getDefaultImpl() {
            return IDecodeCallbackProxy.defaultImpl;
        }
    }
}
