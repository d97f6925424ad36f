/*
 * Receiving side of scan results: a subclass implements onScanned, and onTransact decodes
 * transaction 1 into that call after checking the interface token. InnerScannerStub uses
 * asInterface to turn the binder passed with startScan into an OnScannedListener. It gets the
 * object itself when the binder lives in this process, and an OnScannedListenerProxy otherwise.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnScannedListenerStub extends Binder
  implements OnScannedListener
{
  private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.OnScannedListener";
  /**
   * Must equal the code OnScannedListenerProxy passes to transact.
   */
  static final int TRANSACTION_onScanned = 1;

  public OnScannedListenerStub()
  {
    attachInterface(this, "com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
  }

  public static OnScannedListener asInterface(IBinder paramIBinder)
  {
    OnScannedListener localObject;
    if (paramIBinder == null)
    {
      localObject = null;
    }
    else
    {
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
      boolean bool = localIInterface instanceof OnScannedListener;
      if (bool)
      {
        localObject = (OnScannedListener)localIInterface;
      }
      else
      {
        OnScannedListenerProxy localOnScannedListenerProxy = new OnScannedListenerProxy(paramIBinder);
        localObject = localOnScannedListenerProxy;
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
      // Codes not listed here go to Binder's default handling.
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    case INTERFACE_TRANSACTION:
      // interface descriptor query
      paramParcel2.writeString("com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
      bool = true;
      break;
    case 1:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
      // The int must be read before the byte array because the proxy writes them in that order.
      int i = paramParcel1.readInt();
      byte[] arrayOfByte = paramParcel1.createByteArray();
      onScanned(i, arrayOfByte);
      // Only the no-exception header is written, since onScanned returns nothing.
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    return bool;
  }
}
