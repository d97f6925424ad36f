/*
 * Defines a contactless card reader interface that callers use across processes over Android
 * Binder. A caller gets an IContactlessCardReader from Stub.asInterface. Inside the serving
 * process that is the Stub subclass itself; elsewhere it is a Proxy that packs the arguments into
 * a Parcel, sends them under a numeric transaction code, then unpacks the int status and any
 * returned arrays. On the serving side, onTransact unpacks the Parcel in the same order, calls the
 * concrete method and writes the reply. Both sides agree only on the descriptor string and the
 * codes, so any change to a method's marshalling must be made in both its Proxy method and its
 * onTransact case.
 */
package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every operation returns an int status and throws RemoteException when the Binder call fails.
 * Some array parameters are in-out or out-only buffers, as noted at each onTransact case.
 */
public interface IContactlessCardReader extends IInterface
{
	/**
	 * Server-side base class: a concrete subclass supplies the reader methods, and Binder hands
	 * incoming calls on this object to onTransact.
	 */
	public static abstract class Stub extends Binder implements IContactlessCardReader
	{
		/**
		 * This is the interface token, and every string literal used in this class has the same
		 * value. The Proxy writes it ahead of each call so that enforceInterface can check it.
		 */
		private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader";
		/**
		 * There is one code per method, numbered 1 to 12. A caller and a service that disagree on
		 * this numbering would invoke the wrong method.
		 */
		static final int TRANSACTION_attachTarget = 5;
		static final int TRANSACTION_close = 2;
		static final int TRANSACTION_detachTarget = 6;
		static final int TRANSACTION_getCardtype = 9;
		static final int TRANSACTION_open = 1;
		static final int TRANSACTION_readMifare = 11;
		static final int TRANSACTION_searchTargetBegin = 3;
		static final int TRANSACTION_searchTargetEnd = 4;
		static final int TRANSACTION_sendControlCommand = 8;
		static final int TRANSACTION_transmit = 7;
		static final int TRANSACTION_verifyPinMifare = 10;
		static final int TRANSACTION_writeMifare = 12;

		public Stub()
		{
			// Registering this object under the descriptor lets queryLocalInterface in asInterface
			// find it when caller and service share a process.
			attachInterface(this, "com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
		}

		/**
		 * A null binder yields null. A binder owned by this process yields the Stub itself, so
		 * calls run directly without parceling. Any other binder is wrapped in a Proxy.
		 */
		public static IContactlessCardReader asInterface(IBinder binder)
		{
			IContactlessCardReader reader = null;
			if (binder == null)
			{
				reader = null;
			}
			else
			{
				IInterface localInterface = binder.queryLocalInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
				if ((localInterface != null) && ((localInterface instanceof IContactlessCardReader)))
					reader = (IContactlessCardReader)localInterface;
				else
					reader = new Proxy(binder);
			}
			return reader;
		}
		
		public IBinder asBinder()
		{
			return this;
		}
		
		/**
		 * Dispatches one incoming call by its code and returns true when handled. Each case first
		 * checks the token, then reads arguments in exactly the order the matching Proxy method
		 * wrote them. It writes writeNoException before the result, so the Proxy's readException
		 * finds no error marker.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException
		{
			boolean bool = true;
			
			// These out buffers for getCardtype and readMifare are allocated per call, and their
			// filled contents go back in the reply.
			int[] primaryOut = null;
			byte[] readBuffer = null;
			switch (code)
			{
				default:
					// Other codes fall through to Binder's default handling.
					bool = super.onTransact(code, data, reply, flags);
					break;
				// Answers a descriptor query with this interface's token.
				case INTERFACE_TRANSACTION:
					reply.writeString("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
				break;
				case TRANSACTION_open:
					// Throws SecurityException if the caller wrote a different token, so a
					// mismatched client never reaches open.
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// The listener arrives as a raw binder. Wrapping it lets the implementation
					// call back into the caller's process, and a null binder gives a null
					// listener.
					int TRANSACTION_open_result = open(IContactlessCardReaderListener.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					reply.writeInt(TRANSACTION_open_result);
					break;
				case TRANSACTION_close:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					int TRANSACTION_close_result = close();
					reply.writeNoException();
					reply.writeInt(TRANSACTION_close_result);
					break;
				case TRANSACTION_searchTargetBegin:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// Java evaluates arguments left to right, so the three ints bind to type, mode
					// and timeout in the order the Proxy wrote them.
					int TRANSACTION_searchTargetBegin_result = searchTargetBegin(data.readInt(), data.readInt(), data.readInt());
					reply.writeNoException();
					reply.writeInt(TRANSACTION_searchTargetBegin_result);
					break;
				case TRANSACTION_searchTargetEnd:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					int TRANSACTION_searchTargetEnd_result = searchTargetEnd();
					reply.writeNoException();
					reply.writeInt(TRANSACTION_searchTargetEnd_result);
					break;
				case TRANSACTION_attachTarget:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// In-out buffer: the caller's bytes are read and passed to attachTarget. The
					// array, possibly changed, is sent back after the result.
					byte[] arrayOfByteParam = data.createByteArray();
					int TRANSACTION_attachTarget_result = attachTarget(arrayOfByteParam);
					reply.writeNoException();
					reply.writeInt(TRANSACTION_attachTarget_result);
					reply.writeByteArray(arrayOfByteParam);
					break;
				case TRANSACTION_detachTarget:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					int TRANSACTION_detachTarget_result = detachTarget();
					reply.writeNoException();
					reply.writeInt(TRANSACTION_detachTarget_result);
					break;
				case TRANSACTION_transmit:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// Both arrays arrive with their contents, but only arrayOfByteOut is written
					// back, so changes to arrayOfByteIn stay in this process.
					byte[] arrayOfByteIn = data.createByteArray();
					byte[] arrayOfByteOut = data.createByteArray();
					int TRANSACTION_transmit_result = transmit(arrayOfByteIn, arrayOfByteOut);
					reply.writeNoException();
					reply.writeInt(TRANSACTION_transmit_result);
					reply.writeByteArray(arrayOfByteOut);
					break;
				case TRANSACTION_sendControlCommand:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// The command and buffer travel one way, and only the status comes back.
					int TRANSACTION_sendControlCommand_result = sendControlCommand(data.readInt(), data.createByteArray());
					reply.writeNoException();
					reply.writeInt(TRANSACTION_sendControlCommand_result);
					break;
				case TRANSACTION_getCardtype:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// These are out-only arrays: the Proxy sends just their lengths, with -1 for
					// null, and getCardtype fills fresh zeroed arrays of those sizes. For example,
					// lengths 4 and -1 give an int[4] and null, and the reply carries both back in
					// that order.
					int primaryLength = data.readInt();
					int cardTypeResult;
					if (primaryLength < 0)
						primaryOut = null;
					else
						primaryOut = new int[primaryLength];
					int secondaryLength = data.readInt();
					int[] secondaryOut;
					if (secondaryLength < 0)
						secondaryOut = null;
					else
						secondaryOut = new int[secondaryLength];
					cardTypeResult = getCardtype(primaryOut, secondaryOut);
					reply.writeNoException();
					reply.writeInt(cardTypeResult);
					reply.writeIntArray(primaryOut);
					reply.writeIntArray(secondaryOut);
					break;
				case TRANSACTION_verifyPinMifare:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// The buffer travels one way, and only the status is returned.
					int TRANSACTION_verifyPinMifare_result = verifyPinMifare(data.readInt(), data.readInt(), data.createByteArray());
					reply.writeNoException();
					reply.writeInt(TRANSACTION_verifyPinMifare_result);
					break;
				case TRANSACTION_readMifare:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					int readAddress = data.readInt();
					int readArgument = data.readInt();
					// Out-only, as in getCardtype. A length of 8 allocates new byte[8], readMifare
					// fills it and all 8 bytes are sent back, while -1 gives null.
					int readLength = data.readInt();
					if (readLength < 0)
						readBuffer = null;
					else
						readBuffer = new byte[readLength];
					int TRANSACTION_readMifare_result = readMifare(readAddress, readArgument, readBuffer);
					reply.writeNoException();
					reply.writeInt(TRANSACTION_readMifare_result);
					reply.writeByteArray(readBuffer);
					break;
				case TRANSACTION_writeMifare:
					data.enforceInterface("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// This is the last case, so control reaches the return without a break. The
					// buffer is one-way.
					int TRANSACTION_writeMifare_result = writeMifare(data.readInt(), data.readInt(), data.createByteArray());
					reply.writeNoException();
					reply.writeInt(TRANSACTION_writeMifare_result);
			}
			return bool;
		}

		/**
		 * Client-side implementation holding the remote binder. Each method obtains two Parcels,
		 * writes the token and arguments, then transacts with flags 0 so the thread waits for the
		 * reply. It rethrows any remote exception, reads the result and copies back any out
		 * arrays. It recycles both Parcels in finally, so they return to the pool even when
		 * transact throws.
		 */
		private static class Proxy implements IContactlessCardReader
		{
			private IBinder mRemote;

			Proxy(IBinder remote)
			{
				mRemote = remote;
			}

			public IBinder asBinder()
			{
				return mRemote;
			}
			
			@Override public int attachTarget(byte[] buffer) throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					data.writeByteArray(buffer);
					mRemote.transact(TRANSACTION_attachTarget, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					// Overwrites the caller's buffer in place with the bytes the service returned.
					// The returned array's length must equal buffer.length.
					reply.readByteArray(buffer);
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return result;
			}
			
			@Override public int close() throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();				
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					mRemote.transact(TRANSACTION_close, data, reply, 0);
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
			
			@Override public int detachTarget() throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					mRemote.transact(TRANSACTION_detachTarget, data, reply, 0);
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
			
			public String getInterfaceDescriptor()
			{
				return "com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader";
			}
			
			@Override public int getCardtype(int[] primaryOut, int[] secondaryOut) throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// Only lengths are sent for these out arrays, with -1 standing for null, and
					// onTransact allocates matching arrays from them.
					if (primaryOut == null)
						data.writeInt(-1);
					else
						data.writeInt(primaryOut.length);
					if (secondaryOut == null)
						data.writeInt(-1);
					else
						data.writeInt(secondaryOut.length);
					mRemote.transact(TRANSACTION_getCardtype, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					// Reads follow the stub's write order: result, then primaryOut, then
					// secondaryOut, each copied into the caller's own array.
					reply.readIntArray(primaryOut);
					reply.readIntArray(secondaryOut);
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return result;
			}
			
			@Override public int open(IContactlessCardReaderListener listener) throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					// Sends the listener's binder so the service can call contactlessCardNotify
					// back on it. A null listener sends a null binder.
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(TRANSACTION_open, data, reply, 0);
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
			
			@Override public int readMifare(int address, int argument, byte[] buffer) throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					data.writeInt(address);
					data.writeInt(argument);
					// Length only, as in getCardtype: the current contents of buffer are not sent.
					if (buffer == null)
						data.writeInt(-1);
					else
						data.writeInt(buffer.length);
					mRemote.transact(TRANSACTION_readMifare, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					// Fills the caller's buffer with the bytes the service produced.
					reply.readByteArray(buffer);
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return result;
			}
			
			@Override public int searchTargetBegin(int type, int mode, int timeout) throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					data.writeInt(type);
					data.writeInt(mode);
					data.writeInt(timeout);
					mRemote.transact(TRANSACTION_searchTargetBegin, data, reply, 0);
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
			
			@Override public int searchTargetEnd() throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					mRemote.transact(TRANSACTION_searchTargetEnd, data, reply, 0);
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
			
			@Override public int sendControlCommand(int command, byte[] buffer) throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					data.writeInt(command);
					data.writeByteArray(buffer);
					mRemote.transact(TRANSACTION_sendControlCommand, data, reply, 0);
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
			
			@Override public int transmit(byte[] arrayOfByteIn, byte[] arrayOfByteOut) throws RemoteException
			{
				int result = 0;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					data.writeByteArray(arrayOfByteIn);
					// The out array's current contents are sent as well, and after the call they
					// are replaced by the service's copy.
					data.writeByteArray(arrayOfByteOut);
					mRemote.transact(TRANSACTION_transmit, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					reply.readByteArray(arrayOfByteOut);
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return result;
			}
			
			@Override public int verifyPinMifare(int address, int argument, byte[] buffer) throws RemoteException
			{
				int result = 0;	
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();			
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					data.writeInt(address);
					data.writeInt(argument);
					data.writeByteArray(buffer);
					mRemote.transact(TRANSACTION_verifyPinMifare, data, reply, 0);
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

			@Override public int writeMifare(int address, int argument, byte[] buffer) throws RemoteException
			{
				int result = 0;		
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader");
					data.writeInt(address);
					data.writeInt(argument);
					data.writeByteArray(buffer);
					mRemote.transact(TRANSACTION_writeMifare, data, reply, 0);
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
		}
	}
		
	public abstract int attachTarget(byte[] buffer) throws RemoteException;

	public abstract int close() throws RemoteException;

	public abstract int detachTarget() throws RemoteException;

	public abstract int getCardtype(int[] primaryOut, int[] secondaryOut) throws RemoteException;

	public abstract int open(IContactlessCardReaderListener listener) throws RemoteException;

	public abstract int readMifare(int address, int argument, byte[] buffer) throws RemoteException;

	public abstract int searchTargetBegin(int type, int mode, int timeout) throws RemoteException;

	public abstract int searchTargetEnd() throws RemoteException;

	public abstract int sendControlCommand(int command, byte[] buffer) throws RemoteException;

	public abstract int transmit(byte[] arrayOfByteIn, byte[] arrayOfByteOut) throws RemoteException;

	public abstract int verifyPinMifare(int address, int argument, byte[] buffer) throws RemoteException;
	
	public abstract int writeMifare(int address, int argument, byte[] buffer) throws RemoteException;
}
