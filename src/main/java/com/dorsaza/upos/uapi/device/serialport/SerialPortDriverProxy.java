/*
 * Client-side forwarder for SerialPortDriver calls: each method writes the interface token and its
 * arguments into a fresh parcel, then transacts synchronously with its code on the remote binder.
 * It rethrows any error the remote side reported, reads an int result where there is one, and
 * recycles both parcels in finally. Codes 1 to 5 and the argument order must match
 * SerialPortDriverStub.onTransact.
 */
package com.dorsaza.upos.uapi.device.serialport;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SerialPortDriverProxy
  implements SerialPortDriver
{
  /**
   * The remote driver's binder; asBinder returns it as is.
   */
  private IBinder mRemote;

  SerialPortDriverProxy(IBinder paramIBinder)
  {
    this.mRemote = paramIBinder;
  }

  @Override
  public int available()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      this.mRemote.transact(4, localParcel1, localParcel2, 0);
      localParcel2.readException();
      // The answer to available is the single int in the reply.
      int i = localParcel2.readInt();
      return i;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public IBinder asBinder()
  {
    return this.mRemote;
  }

  @Override
  public void close()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      this.mRemote.transact(5, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  public String getInterfaceDescriptor()
  {
    return "com.dorsaza.upos.uapi.device.serialport.SerialPortDriver";
  }

  @Override
  public int open(String paramString)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      // A null name is allowed here, since Parcel carries a null String as null.
      localParcel1.writeString(paramString);
      this.mRemote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      int i = localParcel2.readInt();
      return i;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public int read(byte[] paramArrayOfByte, int paramInt, long paramLong)
    throws RemoteException
  {
    int i = 0;
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      // Only the buffer length travels out, or -1 for a null buffer; the int and the long follow
      // in that order.
      if (paramArrayOfByte == null)
        localParcel1.writeInt(-1);
      else
        localParcel1.writeInt(paramArrayOfByte.length);
      localParcel1.writeInt(paramInt);
      localParcel1.writeLong(paramLong);
      // The reply holds the int result and then the bytes the remote side placed in its copy of
      // the buffer. With a 32-byte buffer, 32 bytes come back and overwrite the caller's array,
      // whatever count is returned.
      this.mRemote.transact(3, localParcel1, localParcel2, 0);
      localParcel2.readException();
      i = localParcel2.readInt();
      if (paramArrayOfByte != null)
        localParcel2.readByteArray(paramArrayOfByte);
      return i;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public int write(byte[] paramArrayOfByte, int paramInt)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      // The array goes first and the int after it, matching the stub's read order.
      localParcel1.writeByteArray(paramArrayOfByte);
      localParcel1.writeInt(paramInt);
      this.mRemote.transact(2, localParcel1, localParcel2, 0);
      localParcel2.readException();
      int i = localParcel2.readInt();
      return i;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
