/*
 * Sends each onScanned callback to a remote listener as transaction 1, carrying an int followed by
 * the byte array, and blocks until the listener side replies.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnScannedListenerProxy
  implements OnScannedListener
{
  private IBinder mRemote;

  OnScannedListenerProxy(IBinder paramIBinder)
  {
    this.mRemote = paramIBinder;
  }

  @Override
  public IBinder asBinder()
  {
    return this.mRemote;
  }

  public String getInterfaceDescriptor()
  {
    return "com.dorsaza.upos.uapi.device.scanner.OnScannedListener";
  }

  @Override
  public void onScanned(int paramInt, byte[] paramArrayOfByte)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
      localParcel1.writeInt(paramInt);
      // A null array is written as length -1 and arrives as null through createByteArray in
      // OnScannedListenerStub.
      localParcel1.writeByteArray(paramArrayOfByte);
      this.mRemote.transact(1, localParcel1, localParcel2, 0);
      // Rethrows any exception the listener reported.
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
