/*
 * Service-side half of the NetWorkListener Binder contract; a concrete subclass supplies the four
 * callbacks. onTransact decodes each callback code, rebuilds the int and optional Bundle
 * arguments, calls the subclass method and replies with only a no-exception marker. asInterface is
 * what NetWorkHandlerStub uses to turn a listener binder back into a NetWorkListener, local or
 * proxied.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NetWorkListenerStub extends Binder implements NetWorkListener
{
		
	/**
	 * Callback codes; the sending side must use the same values, since onTransact picks the branch
	 * by code alone.
	 */
	static final int TRANSACTION_onStateChanged = IBinder.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_onData = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_onComplete = IBinder.FIRST_CALL_TRANSACTION + 3;
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkListener";
	
	public NetWorkListenerStub() {
        // Registers under DESCRIPTOR so a listener passed within one process is returned as itself
        // by asInterface.
        this.attachInterface(this, NetWorkListenerStub.DESCRIPTOR);
    }
    
	public static NetWorkListener asInterface(final IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        final IInterface queryLocalInterface = iBinder.queryLocalInterface(NetWorkListenerStub.DESCRIPTOR);
        if (queryLocalInterface != null && queryLocalInterface instanceof NetWorkListener) {
            return (NetWorkListener)queryLocalInterface;
        }
        // A binder from another process is wrapped so callbacks are sent back over Binder.
        return new NetWorkListenerProxy(iBinder);
    }
    
    public IBinder asBinder() {
        return (IBinder)this;
    }
    
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        switch (n) {
            default: {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            case INTERFACE_TRANSACTION: {
                parcel2.writeString(NetWorkListenerStub.DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onStateChanged: {
                parcel.enforceInterface(NetWorkListenerStub.DESCRIPTOR);
                this.onStateChanged(parcel.readInt());
                // Only the exception marker is written; callbacks return nothing.
                parcel2.writeNoException();
                return true;
            }
            case TRANSACTION_onError: {
                parcel.enforceInterface(NetWorkListenerStub.DESCRIPTOR);
                this.onError(parcel.readInt());
                parcel2.writeNoException();
                return true;
            }
            case TRANSACTION_onData: {
                parcel.enforceInterface(NetWorkListenerStub.DESCRIPTOR);
                // The int comes first, then a 1 or 0 marker telling whether a Bundle follows; a 0
                // leaves onData with a null Bundle.
                final int int1 = parcel.readInt();
                Bundle info_bundle = null;
                if (parcel.readInt() != 0) {
                	info_bundle = Bundle.CREATOR.createFromParcel(parcel);
                }
                this.onData(int1, info_bundle);
                parcel2.writeNoException();
                return true;
            }
            case TRANSACTION_onComplete: {
                parcel.enforceInterface(NetWorkListenerStub.DESCRIPTOR);
                this.onComplete(parcel.readInt());
                parcel2.writeNoException();
                return true;
            }
        }
    }
	
}
