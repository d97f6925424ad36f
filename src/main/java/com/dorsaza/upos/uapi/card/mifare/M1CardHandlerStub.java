/*
 * Service-side half of the M1CardHandler Binder contract. A concrete subclass implements the five
 * operations; onTransact decodes each incoming call by its transaction code, reads arguments in
 * the same order M1CardHandlerProxy wrote them, invokes the matching method and writes a
 * no-exception marker followed by the int result. asInterface gives callers either the local
 * object or a proxy, so both paths expose the same interface.
 */
package com.dorsaza.upos.uapi.card.mifare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class M1CardHandlerStub extends Binder implements M1CardHandler
{
	/**
	 * Codes shared with M1CardHandlerProxy; both sides must use the same values, since the code
	 * alone selects the branch in onTransact.
	 */
	static final int TRANSACTION_authenticate = IBinder.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_readBlock = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_writeBlock = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_transmit = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_operateBlock = IBinder.FIRST_CALL_TRANSACTION + 4;
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";
	
	public M1CardHandlerStub() 
	{
        // Registers this object under DESCRIPTOR so queryLocalInterface in the same process finds
        // it and asInterface can skip the proxy.
        this.attachInterface(this, M1CardHandlerStub.DESCRIPTOR);
    }
	
	public static M1CardHandler asInterface(final IBinder iBinder) 
	{
        if (iBinder == null) return null;
        
        // Non-null only when the binder is a local object attached under the same descriptor;
        // otherwise the call crosses processes and needs the proxy.
        final IInterface queryLocalInterface = iBinder.queryLocalInterface(M1CardHandlerStub.DESCRIPTOR);
        if (queryLocalInterface != null && queryLocalInterface instanceof M1CardHandler) 
            return (M1CardHandler)queryLocalInterface;
        
        return new M1CardHandlerProxy(iBinder);
    }
	
	public IBinder asBinder() 
	{
        return (IBinder)this;
    }
	
	public boolean onTransact(final int n, final Parcel data, final Parcel reply, final int n2) throws RemoteException 
	{
        switch (n) 
        {
	        default:
	        {
	            return super.onTransact(n, data, reply, n2);
	        }
	        
	        // Answers the descriptor query; this case reads nothing from data.
	        case INTERFACE_TRANSACTION: 
	        {
	            reply.writeString(M1CardHandlerStub.DESCRIPTOR);
	            return true;
	        }
	        
	        case TRANSACTION_authenticate: 
	        {
	            data.enforceInterface(M1CardHandlerStub.DESCRIPTOR);
	            // Java evaluates arguments left to right, so the reads consume the two ints and
	            // two arrays in the proxy's write order.
	            final int authenticate = this.authenticate(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
	            reply.writeNoException();
	            reply.writeInt(authenticate);
	            return true;
	        }
	        
	        case TRANSACTION_readBlock: 
	        {
	            data.enforceInterface(M1CardHandlerStub.DESCRIPTOR);
	            final int int1 = data.readInt();
	            final int length = data.readInt();
	            // a negative length means the caller passed no buffer
	            final byte[] array = length < 0 ? null : new byte[length];
	            final int readBlock = this.readBlock(int1, array);
	            reply.writeNoException();
	            reply.writeInt(readBlock);
	            // The filled array goes back in full; for a null buffer writeByteArray writes -1
	            // and the proxy reads nothing.
	            reply.writeByteArray(array);
	            return true;
	        }
	        
	        case TRANSACTION_writeBlock: 
	        {
	            data.enforceInterface(M1CardHandlerStub.DESCRIPTOR);
	            final int writeBlock = this.writeBlock(data.readInt(), data.createByteArray());
	            reply.writeNoException();
	            reply.writeInt(writeBlock);
	            return true;
	        }
	        
	        case TRANSACTION_transmit: 
	        {
	            data.enforceInterface(M1CardHandlerStub.DESCRIPTOR);
	            final int transmit = this.transmit(data.readInt(), data.readInt(), data.createByteArray(), data.readInt());
	            reply.writeNoException();
	            reply.writeInt(transmit);
	            return true;
	        }

	        case TRANSACTION_operateBlock: 
	        {
	            data.enforceInterface(M1CardHandlerStub.DESCRIPTOR);
	            final int operateBlock = this.operateBlock(data.readInt(), data.readInt(), data.createByteArray(), data.readInt());
	            reply.writeNoException();
	            reply.writeInt(operateBlock);
	            return true;
	        }
        }
    }
}
