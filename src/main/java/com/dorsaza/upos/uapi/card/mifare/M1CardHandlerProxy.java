/*
 * Client-side half of the M1CardHandler Binder contract: each method packs its arguments into a
 * request Parcel after the interface token, sends it through the wrapped IBinder under the
 * matching code from M1CardHandlerStub, rethrows any exception the far side reported, then reads
 * the int result. The write order here must match the read order in M1CardHandlerStub.onTransact
 * exactly, since Parcels carry no field names. Instances come from M1CardHandlerStub.asInterface
 * when the binder is not local.
 */
package com.dorsaza.upos.uapi.card.mifare;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class M1CardHandlerProxy implements M1CardHandler
{
	/**
	 * Binder of the service side; every call goes through it, and asBinder hands it back
	 * unchanged.
	 */
	private IBinder remote;
    
    M1CardHandlerProxy(final IBinder remote) 
    {
        this.remote = remote;
    }
    
    public IBinder asBinder() 
    {
        return this.remote;
    }
    
    public String getInterfaceDescriptor()
    {
        return "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";
    }
    
    public int authenticate(final int n, final int n2, final byte[] array, final byte[] array2) throws RemoteException
    {
    	final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try
        {
            // The token must equal the stub's DESCRIPTOR, or enforceInterface there rejects the
            // call.
            obtain.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
            obtain.writeInt(n);
            obtain.writeInt(n2);
            obtain.writeByteArray(array);
            obtain.writeByteArray(array2);
            // Flag 0 makes this a blocking two-way call, so the reply Parcel is filled before
            // transact returns.
            this.remote.transact(M1CardHandlerStub.TRANSACTION_authenticate, obtain, obtain2, 0);
            // Rethrows an exception written by the stub before the result is read; on success it
            // consumes the no-exception marker.
            obtain2.readException();
            return obtain2.readInt();
        } 
        finally 
        {
            // Recycling in finally returns both Parcels to the pool even when transact or
            // readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public int readBlock(final int n, final byte[] array) throws RemoteException
    {
    	final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try 
        {
            obtain.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
            obtain.writeInt(n);
            // Only the buffer length is sent, not its bytes, with -1 standing for no buffer; the
            // stub allocates a fresh array of that size for the service to fill.
            if (array == null)
            {
            	obtain.writeInt(-1);
            }
            else
            {
            	obtain.writeInt(array.length);
            }
            remote.transact(M1CardHandlerStub.TRANSACTION_readBlock, obtain, obtain2, 0);
            obtain2.readException();
            final int int1 = obtain2.readInt();
            if (array != null)
            {
            	// Copies the bytes the stub sent back into the caller's array; the stub allocated
            	// exactly array.length bytes, so the lengths agree as readByteArray requires. With
            	// a null buffer nothing is read.
            	obtain2.readByteArray(array);
            }
            return int1;
        }
        finally 
        {
            obtain2.recycle();
            obtain.recycle();
        }
    }
    
    public int writeBlock(final int n, final byte[] array) throws RemoteException 
    {
    	final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try 
        {
            obtain.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
            obtain.writeInt(n);
            obtain.writeByteArray(array);
            remote.transact(M1CardHandlerStub.TRANSACTION_writeBlock, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        }
        finally 
        {
            obtain2.recycle();
            obtain.recycle();
        }
    }
    
    public int transmit(final int n, final int n2, final byte[] array, final int n3) throws RemoteException
    {
    	final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try
        {
            obtain.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
            obtain.writeInt(n);
            obtain.writeInt(n2);
            obtain.writeByteArray(array);
            obtain.writeInt(n3);
            this.remote.transact(M1CardHandlerStub.TRANSACTION_transmit, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        }
        finally 
        {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public int operateBlock(final int n, final int n2, final byte[] array, final int n3) throws RemoteException
    {
    	final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try
        {
            obtain.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
            obtain.writeInt(n);
            obtain.writeInt(n2);
            obtain.writeByteArray(array);
            obtain.writeInt(n3);
            remote.transact(M1CardHandlerStub.TRANSACTION_operateBlock, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        }
        finally
        {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
