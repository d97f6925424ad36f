/*
 * Client-side half of the ModemDriver Binder interface: each call becomes a synchronous
 * transaction on the remote binder handed to the constructor. Every method obtains a request
 * parcel and a reply parcel, writes the interface token and then its arguments, and transacts with
 * the method's code. It then lets readException rethrow any error the remote side reported, reads
 * the result, and recycles both parcels in finally even when the call throws. The transaction
 * codes and argument order must match what ModemDriverStub.onTransact decodes.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ModemDriverProxy
  implements ModemDriver
{
  /**
   * The remote driver's binder. asBinder returns it unchanged, so passing this proxy onward passes
   * the original binder.
   */
  private IBinder mRemote;

  ModemDriverProxy(IBinder paramIBinder)
  {
    this.mRemote = paramIBinder;
  }

  @Override
  public IBinder asBinder()
  {
    return this.mRemote;
  }

  @Override
  public int dial(DialParam paramDialParam, OnDialListener paramOnDialListener)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      // A leading 1 or 0 flags whether a DialParam follows, which lets a null parameter reach the
      // remote side as null.
      if (paramDialParam != null)
      {
        localParcel1.writeInt(1);
        paramDialParam.writeToParcel(localParcel1, 0);
      }
      else
      {
        localParcel1.writeInt(0);
      }
      // The listener crosses as a binder object so the remote side can call onDial back on it;
      // null sends no listener.
      localParcel1.writeStrongBinder(paramOnDialListener != null ? paramOnDialListener.asBinder() : null);
      // Flags 0 makes the call wait for the reply, so readException and readInt below see the
      // remote result.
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

  public String getInterfaceDescriptor()
  {
    return "com.dorsaza.upos.uapi.device.modem.ModemDriver";
  }

  @Override
  public void hangUp()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      this.mRemote.transact(4, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public void init(Bundle paramBundle)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      if (paramBundle != null)
      {
        localParcel1.writeInt(1);
        paramBundle.writeToParcel(localParcel1, 0);
      }
      else
      {
        localParcel1.writeInt(0);
      }
      this.mRemote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public boolean isDialing()
    throws RemoteException
  {
    boolean bool = false;
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      this.mRemote.transact(3, localParcel1, localParcel2, 0);
      localParcel2.readException();
      // Any nonzero reply counts as dialing.
      int j = localParcel2.readInt();
      if (j != 0)
        bool = true;
      return bool;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public int read(byte[] paramArrayOfByte)
    throws RemoteException
  {
    int i = 0;
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      // Only the buffer size is sent, not its contents, and -1 stands for a null buffer. For a
      // 64-byte buffer, the stub allocates its own 64 bytes, the driver fills them, and they come
      // back after the count.
      if (paramArrayOfByte == null)
        localParcel1.writeInt(-1);
      else
        localParcel1.writeInt(paramArrayOfByte.length);
      this.mRemote.transact(6, localParcel1, localParcel2, 0);
      localParcel2.readException();
      i = localParcel2.readInt();
      // The returned bytes are copied into the caller's array, so the array works as an out
      // parameter.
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
  public void reset()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      this.mRemote.transact(7, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public int write(byte[] paramArrayOfByte)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      // The whole array is sent; a null array is written as length -1 and arrives as null on the
      // other side.
      localParcel1.writeByteArray(paramArrayOfByte);
      this.mRemote.transact(5, localParcel1, localParcel2, 0);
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
