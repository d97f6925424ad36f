/*
 * Declares the Binder contract for network calls: execute on a Bundle, a single listener setter,
 * per-type listener registration, and a request with string, timeout and listener.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface NetWorkHandler extends IInterface
{
	int execute(Bundle args) throws RemoteException;
	void setListener(NetWorkListener listener) throws RemoteException;
    boolean registerListener(int type, NetWorkListener listener) throws RemoteException;
    boolean unregisterListener(int type, NetWorkListener listener) throws RemoteException;
	void request(String dns, int timeout, NetWorkListener listener) throws RemoteException;
}
