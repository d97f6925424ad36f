/*
 * Server-side dispatcher for InnerScanner: a subclass implements init, startScan and stopScan, and
 * onTransact maps transaction codes 1, 2 and 3 onto them after checking the interface token.
 * Arguments are read in the order the client writes them, and each reply starts with a
 * no-exception header. asInterface returns the local object when the constructor registered the
 * binder in this process, and an InnerScannerProxy otherwise.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InnerScannerStub extends Binder
  implements InnerScanner
{
  private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.InnerScanner";
  /**
   * These codes are the wire contract shared with the client side and must not be renumbered on
   * one side only.
   */
  static final int TRANSACTION_init = 1;
  static final int TRANSACTION_startScan = 2;
  static final int TRANSACTION_stopScan = 3;

  public InnerScannerStub()
  {
    attachInterface(this, "com.dorsaza.upos.uapi.device.scanner.InnerScanner");
  }

  public static InnerScanner asInterface(IBinder paramIBinder)
  {
    InnerScanner localObject;
    if (paramIBinder == null)
    {
      localObject = null;
    }
    else
    {
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.dorsaza.upos.uapi.device.scanner.InnerScanner");
      boolean bool = localIInterface instanceof InnerScanner;
      if (bool)
      {
        localObject = (InnerScanner)localIInterface;
      }
      else
      {
        InnerScannerProxy localInnerScannerProxy = new InnerScannerProxy(paramIBinder);
        localObject = localInnerScannerProxy;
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
      paramParcel2.writeString("com.dorsaza.upos.uapi.device.scanner.InnerScanner");
      bool = true;
      break;
    case 1:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.scanner.InnerScanner");
      Bundle localBundle3 = null;
      // A nonzero flag means a Bundle follows; zero passes null to init.
      if (paramParcel1.readInt() != 0)
      {
        localBundle3 = (Bundle)Bundle.CREATOR.createFromParcel(paramParcel1);
      }
      init(localBundle3);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 2:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.scanner.InnerScanner");
      int i = paramParcel1.readInt();
      // The listener arrives as a binder. Null stays null, and a remote one is wrapped so
      // onScanned calls travel back over Binder.
      OnScannedListener localOnScannedListener = OnScannedListenerStub.asInterface(paramParcel1.readStrongBinder());
      int j = startScan(i, localOnScannedListener);
      paramParcel2.writeNoException();
      // startScan's int result is the only reply data.
      paramParcel2.writeInt(j);
      bool = true;
      break;
    case 3:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.scanner.InnerScanner");
      stopScan();
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    return bool;
  }
}
