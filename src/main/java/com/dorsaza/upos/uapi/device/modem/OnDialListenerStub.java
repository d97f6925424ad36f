/*
 * Receiving end of the dial callback: a subclass implements onDial, and the constructor registers
 * it under the listener descriptor. onTransact turns transaction 1 into an onDial call with the
 * int read from the parcel. ModemDriverStub uses asInterface to turn the binder sent with a dial
 * request back into an OnDialListener.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnDialListenerStub extends Binder
  implements OnDialListener
{
  private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.modem.OnDialListener";
  static final int TRANSACTION_onDial = 1;

  public OnDialListenerStub()
  {
    attachInterface(this, "com.dorsaza.upos.uapi.device.modem.OnDialListener");
  }

  /**
   * Null stays null. A binder registered in this process yields the listener itself, and any other
   * binder is wrapped in a new OnDialListenerProxy.
   */
  public static OnDialListener asInterface(IBinder paramIBinder)
  {
    OnDialListener localObject;
    if (paramIBinder == null)
    {
      localObject = null;
    }
    else
    {
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.dorsaza.upos.uapi.device.modem.OnDialListener");
      boolean bool = localIInterface instanceof OnDialListener;
      if (bool)
      {
        localObject = (OnDialListener)localIInterface;
      }
      else
      {
        OnDialListenerProxy localOnDialListenerProxy = new OnDialListenerProxy(paramIBinder);
        localObject = localOnDialListenerProxy;
      }
    }
    return localObject;
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    boolean bool;
    switch (paramInt1)
    {
    default:
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    case INTERFACE_TRANSACTION:
      // interface descriptor query
      paramParcel2.writeString("com.dorsaza.upos.uapi.device.modem.OnDialListener");
      bool = true;
      break;
    case 1:
      // Rejects callers whose interface token is not the OnDialListener descriptor.
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.modem.OnDialListener");
      int i = paramParcel1.readInt();
      onDial(i);
      // The empty no-exception header is what the proxy's readException expects before it returns.
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    return bool;
  }
}
