/*
 * Server-side half of the ModemDriver Binder interface: a concrete subclass supplies the seven
 * driver methods, and this class decodes incoming transactions into calls on them. The constructor
 * registers the instance under the interface descriptor, which lets asInterface hand the object
 * itself to callers in the same process instead of a proxy. onTransact checks the interface token,
 * unpacks arguments in the order ModemDriverProxy writes them, and invokes the method. It then
 * writes a no-exception header followed by any result.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ModemDriverStub extends Binder
  implements ModemDriver
{
  private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.modem.ModemDriver";
  /**
   * Codes 1 to 7 are the wire identifiers shared with ModemDriverProxy; changing one on this side
   * alone breaks existing callers.
   */
  static final int TRANSACTION_dial = 2;
  static final int TRANSACTION_hangUp = 4;
  static final int TRANSACTION_init = 1;
  static final int TRANSACTION_isDialing = 3;
  static final int TRANSACTION_read = 6;
  static final int TRANSACTION_reset = 7;
  static final int TRANSACTION_write = 5;

  public ModemDriverStub()
  {
    attachInterface(this, "com.dorsaza.upos.uapi.device.modem.ModemDriver");
  }

  /**
   * Returns null for a null binder and the local implementation when the binder was registered in
   * this process. Otherwise it returns a ModemDriverProxy that forwards calls over Binder.
   */
  public static ModemDriver asInterface(IBinder paramIBinder)
  {
    ModemDriver localObject;
    if (paramIBinder == null)
    {
      localObject = null;
    }
    else
    {
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      boolean bool = localIInterface instanceof ModemDriver;
      if (bool)
      {
        localObject = (ModemDriver)localIInterface;
      }
      else
      {
        ModemDriverProxy localModemDriverProxy = new ModemDriverProxy(paramIBinder);
        localObject = localModemDriverProxy;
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
      // Codes not listed here are left to Binder's own handling.
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    case INTERFACE_TRANSACTION:
      // interface descriptor query
      paramParcel2.writeString("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      bool = true;
      break;
    case 1:
      // Rejects the transaction with a SecurityException when the caller's interface token
      // differs, before any argument is read.
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      Bundle localBundle3 = null;
      if (paramParcel1.readInt() != 0)
      {
        localBundle3 = (Bundle)Bundle.CREATOR.createFromParcel(paramParcel1);
      }
      init(localBundle3);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 2:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      DialParam localDialParam;
      if (paramParcel1.readInt() != 0)
        localDialParam = (DialParam)DialParam.CREATOR.createFromParcel(paramParcel1);
      else
        localDialParam = null;
      // A null binder yields a null listener through OnDialListenerStub.asInterface.
      OnDialListener localOnDialListener = OnDialListenerStub.asInterface(paramParcel1.readStrongBinder());
      int i1 = dial(localDialParam, localOnDialListener);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(i1);
      bool = true;
      break;
    case 3:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      boolean bool1 = isDialing();
      paramParcel2.writeNoException();
      paramParcel2.writeInt(bool1 ? 1 : 0);
      bool = true;
      break;
    case 4:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      hangUp();
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 5:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      byte[] arrayOfByte2 = paramParcel1.createByteArray();
      int m = write(arrayOfByte2);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(m);
      bool = true;
      break;
    case 6:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      int i = paramParcel1.readInt();
      byte[] arrayOfByte1;
      // A negative length means the caller passed null. Otherwise a fresh zero-filled buffer of
      // that size is handed to read, and its contents are sent back after the count.
      if (i >= 0)
        arrayOfByte1 = new byte[i];
      else
        arrayOfByte1 = null;
      int j = read(arrayOfByte1);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(j);
      paramParcel2.writeByteArray(arrayOfByte1);
      bool = true;
      break;
    case 7:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.modem.ModemDriver");
      reset();
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    return bool;
  }
}
