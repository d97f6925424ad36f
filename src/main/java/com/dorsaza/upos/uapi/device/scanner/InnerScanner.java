/*
 * Operations a scanner service exposes over Binder: setup from an optional Bundle, starting a scan
 * that reports to an OnScannedListener, and stopping the scan.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public abstract interface InnerScanner extends IInterface
{
  public abstract void init(Bundle paramBundle) throws RemoteException;

  public abstract int startScan(int paramInt, OnScannedListener paramOnScannedListener) throws RemoteException;

  public abstract void stopScan() throws RemoteException;
}
