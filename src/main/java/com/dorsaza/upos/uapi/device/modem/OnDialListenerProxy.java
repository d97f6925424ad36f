/*
 * Forwards onDial callbacks to a listener behind a remote binder, sending the single int argument
 * as transaction 1 and waiting for the listener's reply before returning.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnDialListenerProxy
  implements OnDialListener
{
  private IBinder mRemote;

  OnDialListenerProxy(IBinder paramIBinder)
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
    return "com.dorsaza.upos.uapi.device.modem.OnDialListener";
  }

  @Override
  public void onDial(int paramInt)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.OnDialListener");
      localParcel1.writeInt(paramInt);
      // Code 1 must match TRANSACTION_onDial in OnDialListenerStub. Flags 0 makes the caller block
      // until onDial finishes on the other side.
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
}
