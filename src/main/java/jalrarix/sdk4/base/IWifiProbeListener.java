/*
 * Binder IPC contract for a listener that receives one string through transaction 1 and returns
 * nothing. The proxy writes the descriptor token and the string. The stub's onTransact checks the
 * token, calls onProbe and replies with only a no-exception status.
 */
package jalrarix.sdk4.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWifiProbeListener extends IInterface {
    void onProbe(String str) throws RemoteException;

    abstract class IWifiProbeListenerStub extends Binder implements IWifiProbeListener {
        public static IWifiProbeListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("jalrarix.sdk4.base.IWifiProbeListener");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IWifiProbeListener)) ? new IWifiProbeListenerProxy(iBinder) : (IWifiProbeListener) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("jalrarix.sdk4.base.IWifiProbeListener");
                // A null string sent by the proxy arrives here as null, since Parcel writes and
                // reads null strings.
                onProbe(data.readString());
                // The reply holds no value, only the status that the proxy's readException checks,
                // so remote exceptions still reach the caller.
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("jalrarix.sdk4.base.IWifiProbeListener");
                return true;
            }
        }

        private static class IWifiProbeListenerProxy implements IWifiProbeListener {
            private IBinder remote;

            public static IWifiProbeListener defaultImpl;

            IWifiProbeListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onProbe(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jalrarix.sdk4.base.IWifiProbeListener");
                    data.writeString(str);
                    // Flags 0 make the call synchronous, so the caller waits for onProbe to finish
                    // on the remote side before this returns.
                    if (this.remote.transact(1, data, reply, 0) || IWifiProbeListenerStub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    // Reached only when the remote does not handle code 1 and a default
                    // implementation is registered; the parcels are still recycled in finally.
                    IWifiProbeListenerStub.getDefaultImpl().onProbe(str);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IWifiProbeListener getDefaultImpl() {
            return IWifiProbeListenerProxy.defaultImpl;
        }
    }
}
