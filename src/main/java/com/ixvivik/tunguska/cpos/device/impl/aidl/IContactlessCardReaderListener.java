/*
 * Defines the callback interface through which a card reader service reports events to its client
 * across Binder. The client passes a Stub subclass to IContactlessCardReader.open. On the service
 * side, Stub.asInterface wraps that binder in a Proxy whose contactlessCardNotify sends an event
 * code and byte array. The client's onTransact unpacks them, calls the handler and returns its int
 * to the service.
 */
package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IContactlessCardReaderListener extends IInterface
{
	public static abstract class Stub extends Binder implements IContactlessCardReaderListener
	{
		private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener";
		static final int TRANSACTION_contactlessCardNotify = 1;

		public Stub()
		{
			attachInterface(this, "com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener");
		}

		/**
		 * A null binder gives null, and a listener living in this process is returned directly.
		 * Any other binder is wrapped in a Proxy.
		 */
		public static IContactlessCardReaderListener asInterface(IBinder binder)
		{
			IContactlessCardReaderListener listener = null;
			if (binder == null)
			{
				listener = null;
			}
			else
			{
				IInterface localInterface = binder.queryLocalInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener");
				if ((localInterface != null) && ((localInterface instanceof IContactlessCardReaderListener)))
					listener = (IContactlessCardReaderListener)localInterface;
				else
					listener = new Proxy(binder);
			}
			return listener;
		}
		
		public IBinder asBinder()
		{
			return this;
		}
		
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException
		{
			boolean bool = true;
			switch (code)
			{
				default:
					bool = super.onTransact(code, data, reply, flags);
					break;
				case INTERFACE_TRANSACTION:
					reply.writeString("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener");
				break;
				case TRANSACTION_contactlessCardNotify:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener");
					// Reads the event, then the buffer, in the Proxy's write order. The handler's
					// int goes back to the service.
					int result = contactlessCardNotify(data.readInt(), data.createByteArray());
					reply.writeNoException();
					reply.writeInt(result);
			}
			return bool;
		}

		private static class Proxy implements IContactlessCardReaderListener
		{
			private IBinder mRemote;

			Proxy(IBinder remote)
			{
				mRemote = remote;
			}
			
			/**
			 * With flags 0 the service thread blocks until the client's handler returns and its
			 * int has been read.
			 */
			@Override public int contactlessCardNotify(int event, byte[] buffer) throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener");
					data.writeInt(event);
					data.writeByteArray(buffer);
					mRemote.transact(TRANSACTION_contactlessCardNotify, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return result;
			}
			
			public IBinder asBinder()
			{
				return mRemote;
			}
			
			public String getInterfaceDescriptor()
			{
				return "com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener";
			}
		}
	}
		
	public abstract int contactlessCardNotify(int event, byte[] buffer)throws RemoteException;
}
