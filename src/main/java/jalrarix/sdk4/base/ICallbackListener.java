/*
 * Binder IPC contract for a callback that takes an int, an input byte array and caller-sized
 * output buffers, and returns an int. For the output byte array and the int array, only their
 * lengths are sent on the way in. The stub allocates fresh arrays of those lengths, lets process
 * fill them and sends them back, and the proxy copies them into the caller's arrays. A length of
 * -1 stands for a null array on both sides.
 */
package jalrarix.sdk4.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallbackListener extends IInterface {
    int process(int i, byte[] i_buff, byte[] o_buff, int[] iparam) throws RemoteException;

    abstract class ICallbackListenerStub extends Binder implements ICallbackListener {
        public static ICallbackListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("jalrarix.sdk4.base.ICallbackListener");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ICallbackListener)) ? new ICallbackListenerProxy(iBinder) : (ICallbackListener) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int[] params = null;
            if (code == 1) {
                data.enforceInterface("jalrarix.sdk4.base.ICallbackListener");
                int i = data.readInt();
                byte[] iBuff = data.createByteArray();
                int outLen = data.readInt();
                // Example: a proxy call with a 16-byte output buffer sends 16, so process here
                // receives a new zeroed byte[16], while -1 gives null.
                byte[] outSize = outLen < 0 ? null: new byte[outLen];

                int paramLen = data.readInt();
                if (paramLen >= 0) {
                    params = new int[paramLen];
                }

                // Whatever process writes into outSize and params is what the caller receives,
                // since only these arrays are sent back.
                int process = process(i, iBuff, outSize, params);

                reply.writeNoException();
                reply.writeInt(process);
                reply.writeByteArray(outSize);
                // The reply order is result, byte array, int array, and the proxy reads them back
                // in the same order.
                reply.writeIntArray(params);
                return true;
            }
            if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("jalrarix.sdk4.base.ICallbackListener");
            return true;
        }

        private static class ICallbackListenerProxy implements ICallbackListener {
            private IBinder remote;

            public static ICallbackListener defaultImpl;

            ICallbackListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public int process(int i, byte[] inBuff, byte[] outBuff, int[] params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jalrarix.sdk4.base.ICallbackListener");
                    data.writeInt(i);
                    data.writeByteArray(inBuff);
                    // Only the length is sent, not the contents, so data already in outBuff never
                    // reaches the remote side.
                    if(outBuff == null)
                        data.writeInt(-1);
                    else
                        data.writeInt(outBuff.length);

                    if(params == null)
                        data.writeInt(-1);
                    else
                        data.writeInt(params.length);

                    // When the remote does not handle code 1 and a default implementation is set,
                    // that implementation gets the caller's own arrays; otherwise the reply is
                    // read even after a false return.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (ICallbackListenerStub.getDefaultImpl() != null) {
                            return ICallbackListenerStub.getDefaultImpl().process(i, inBuff, outBuff,params);
                        }
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    // readByteArray and readIntArray copy into the caller's existing arrays, so
                    // the reply lengths must equal outBuff.length and params.length.
                    reply.readByteArray(outBuff);
                    reply.readIntArray(params);
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ICallbackListener getDefaultImpl() {
            return ICallbackListenerProxy.defaultImpl;
        }
    }
}
