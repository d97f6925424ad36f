/*
 * Declares the Binder contract for block-level card operations: authentication, block read and
 * write, raw transmit and block operations, each returning an int result from the remote side.
 */
package com.dorsaza.upos.uapi.card.mifare;

import android.os.IInterface;
import android.os.RemoteException;

public interface M1CardHandler extends IInterface
{
	int authenticate(int blockIndex, int keyIndex, byte[] key, byte[] uid) throws RemoteException;
	int readBlock(int blockIndex, byte[] readBuffer) throws RemoteException;
	int writeBlock(int blockIndex, byte[] writeBuffer) throws RemoteException;
	int transmit(int in, int out, byte[] send_buf, int recv_buf) throws RemoteException;
	int operateBlock(int operateType, int blockIndex, byte[] data, int length) throws RemoteException;
}
