/*
 * Server-side dispatcher for SerialPortDriver: a subclass implements open, write, read, available
 * and close, and onTransact decodes transaction codes 1 to 5 into those calls. The constructor
 * registers the object under the descriptor, so asInterface can return it directly to callers in
 * the same process. Foreign binders are wrapped in a SerialPortDriverProxy instead. Each handled
 * case checks the interface token first, reads arguments in the proxy's order, and writes a
 * no-exception header before any result.
 */
package com.dorsaza.upos.uapi.device.serialport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SerialPortDriverStub extends Binder
  implements SerialPortDriver
{
  private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.serialport.SerialPortDriver";
  /**
   * Wire codes shared with SerialPortDriverProxy; both sides must agree on each number.
   */
  static final int TRANSACTION_available = 4;
  static final int TRANSACTION_close = 5;
  static final int TRANSACTION_open = 1;
  static final int TRANSACTION_read = 3;
  static final int TRANSACTION_write = 2;

  public SerialPortDriverStub()
  {
    attachInterface(this, "com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
  }

  public static SerialPortDriver asInterface(IBinder paramIBinder)
  {
    SerialPortDriver localObject;
    if (paramIBinder == null)
    {
      localObject = null;
    }
    else
    {
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      boolean bool = localIInterface instanceof SerialPortDriver;
      if (bool)
      {
        localObject = (SerialPortDriver)localIInterface;
      }
      else
      {
        SerialPortDriverProxy localSerialPortDriverProxy = new SerialPortDriverProxy(paramIBinder);
        localObject = localSerialPortDriverProxy;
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
      paramParcel2.writeString("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      bool = true;
      break;
    case 1:
      // Fails the transaction when the caller's interface token is not this descriptor.
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      String str2 = paramParcel1.readString();
      int i1 = open(str2);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(i1);
      bool = true;
      break;
    case 2:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      // A null array sent by the caller arrives as null and is passed to write unchanged.
      byte[] arrayOfByte3 = paramParcel1.createByteArray();
      int n = paramParcel1.readInt();
      int i = write(arrayOfByte3, n);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(i);
      bool = true;
      break;
    case 3:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      int j = paramParcel1.readInt();
      byte[] arrayOfByte2;
      // The caller sends only the buffer length: -1 gives null, and a length of 32 gives a zeroed
      // 32-byte array for read to fill.
      if (j < 0)
        arrayOfByte2 = null;
      else
        arrayOfByte2 = new byte[j];
      int k = paramParcel1.readInt();
      long l = paramParcel1.readLong();
      int m = read(arrayOfByte2, k, l);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(m);
      // The filled buffer goes after the count so the proxy can read both in that order; a null
      // buffer is written as -1.
      paramParcel2.writeByteArray(arrayOfByte2);
      bool = true;
      break;
    case 4:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      int i2 = available();
      paramParcel2.writeNoException();
      paramParcel2.writeInt(i2);
      bool = true;
      break;
    case 5:
      paramParcel1.enforceInterface("com.dorsaza.upos.uapi.device.serialport.SerialPortDriver");
      close();
      paramParcel2.writeNoException();
      bool = true;
      break;
    }
    return bool;
  }
}
