/*
 * Service-side half of the NetWorkHandler Binder contract. A concrete subclass supplies the five
 * operations; onTransact checks the token, rebuilds arguments in the order NetWorkHandlerProxy
 * wrote them, turning listener binders back into NetWorkListener objects through
 * NetWorkListenerStub.asInterface, then writes the exception marker and any result. asInterface
 * returns the local object in-process and a NetWorkHandlerProxy otherwise.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NetWorkHandlerStub extends Binder implements NetWorkHandler
{

	/**
	 * Wire codes shared with NetWorkHandlerProxy; each is an offset from FIRST_CALL_TRANSACTION,
	 * and both sides must use the same values.
	 */
	static final int TRANSACTION_execute = IBinder.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_request = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_setListener = IBinder.FIRST_CALL_TRANSACTION + 4;
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkHandler";
    
    public NetWorkHandlerStub()
    {
        // Attaches under DESCRIPTOR so asInterface in the same process returns this object rather
        // than a proxy.
        this.attachInterface(this, NetWorkHandlerStub.DESCRIPTOR);
    }

    public static NetWorkHandler asInterface(final IBinder iBinder)
    {
        if (iBinder == null)
        {
            return null;
        }
        // Local objects come back directly; a binder from another process yields null here and
        // gets wrapped in a proxy.
        final IInterface queryLocalInterface = iBinder.queryLocalInterface(NetWorkHandlerStub.DESCRIPTOR);
        if (queryLocalInterface != null && queryLocalInterface instanceof NetWorkHandler)
        {
            return (NetWorkHandler)queryLocalInterface;
        }
        return new NetWorkHandlerProxy(iBinder);
    }
    
    public IBinder asBinder()
    {
        return (IBinder)this;
    }
    
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException
    {
        switch (n)
        {
            default:
            {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            case INTERFACE_TRANSACTION:
            {
                parcel2.writeString(NetWorkHandlerStub.DESCRIPTOR);
                return true;
            }
            case TRANSACTION_execute:
            {
                parcel.enforceInterface(NetWorkHandlerStub.DESCRIPTOR);
                // Reads the presence marker first: 0 means the caller passed a null Bundle;
                // otherwise the Bundle follows in the same Parcel.
                final Bundle bundle = (parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null;
                final int execute = this.execute(bundle);
                parcel2.writeNoException();
                parcel2.writeInt(execute);
                return true;
            }
            case TRANSACTION_registerListener:
            {
                parcel.enforceInterface(NetWorkHandlerStub.DESCRIPTOR);
                boolean b = false;
                // readStrongBinder may return null for a null listener, and asInterface then
                // passes null to registerListener.
                final boolean value = this.registerListener(parcel.readInt(), NetWorkListenerStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                if (value)
                {
                	b = true;
                }
                // Booleans are sent as 1 or 0; the proxy treats any non-zero value as true.
                parcel2.writeInt(b ? 1 : 0);
                return true;
            }
            case TRANSACTION_unregisterListener:
            {
                parcel.enforceInterface(NetWorkHandlerStub.DESCRIPTOR);
                boolean b2 = false;
                final boolean value2 = this.unregisterListener(parcel.readInt(), NetWorkListenerStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                if (value2)
                {
                	b2 = true;
                }
                parcel2.writeInt(b2 ? 1 : 0);
                return true;
            }
            case TRANSACTION_request:
            {
                parcel.enforceInterface(NetWorkHandlerStub.DESCRIPTOR);
                // The string, timeout and listener are read left to right in the proxy's write
                // order; only the exception marker goes back.
                this.request(parcel.readString(), parcel.readInt(), NetWorkListenerStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            }
            case TRANSACTION_setListener:
            {
                parcel.enforceInterface(NetWorkHandlerStub.DESCRIPTOR);
                this.setListener(NetWorkListenerStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            }
        }
    }
}
