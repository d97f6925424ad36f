/*
 * Client-side half of the NetWorkHandler Binder contract. Each method writes the interface token
 * and its arguments into a Parcel, transacts under the code from NetWorkHandlerStub, rethrows any
 * remote exception, and decodes the reply, which holds an int, a boolean sent as an int, or
 * nothing for void calls. Listeners travel as their binders, which the stub turns back into
 * NetWorkListener objects. Argument order must match the reads in NetWorkHandlerStub.onTransact.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class NetWorkHandlerProxy implements NetWorkHandler
{
        /**
         * Binder of the service; all transactions go through it.
         */
        private IBinder remote;
        
        NetWorkHandlerProxy(final IBinder remote) {
            this.remote = remote;
        }
        
        public IBinder asBinder() {
            return this.remote;
        }
        
        public String getInterfaceDescriptor() {
            return "com.dorsaza.upos.uapi.network.NetWorkHandler";
        }
        
		@Override
		public int execute(Bundle args) throws RemoteException
		{
			final Parcel obtain = Parcel.obtain();
            final Parcel obtain2 = Parcel.obtain();
            try
            {
                // The token equals the DESCRIPTOR string the stub enforces.
                obtain.writeInterfaceToken(getInterfaceDescriptor());
                // A presence marker precedes the Bundle: 1 and then the Bundle's contents, or just
                // 0 for null; the stub reads the marker first to know whether a Bundle follows.
                if (args != null)
                {
                    obtain.writeInt(1);
                    args.writeToParcel(obtain, 0);
                } 
                else
                {
                    obtain.writeInt(0);
                }
                this.remote.transact(NetWorkHandlerStub.TRANSACTION_execute, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readInt();
            }
            finally
            {
                obtain2.recycle();
                obtain.recycle();
            }
		}

		@Override
		public boolean registerListener(int key, NetWorkListener listener) throws RemoteException
		{
			final Parcel obtain = Parcel.obtain();
            final Parcel obtain2 = Parcel.obtain();
            // Assigned only inside try; if transact or readException throws, the exception escapes
            // before the return, so b is never read unset.
            boolean b;
            	
            try
            {
                obtain.writeInterfaceToken(this.getInterfaceDescriptor());
                obtain.writeInt(key);
                IBinder binder;
                if (listener != null)
                {
                    // The listener's binder, not the object, is written; a null listener is sent
                    // as a null binder, which the stub's asInterface maps back to null.
                    binder = listener.asBinder();
                }
                else
                {
                    binder = null;
                }
                obtain.writeStrongBinder(binder);
                this.remote.transact(NetWorkHandlerStub.TRANSACTION_registerListener, obtain, obtain2, 0);
                obtain2.readException();
                // The stub encodes the boolean as 1 or 0, so any non-zero value means true.
                b = (obtain2.readInt() != 0);
            }
            finally
            {
                obtain2.recycle();
                obtain.recycle();
            }
            return b;
		}

		@Override
		public boolean unregisterListener(int key, NetWorkListener listener) throws RemoteException
		{
			final Parcel obtain = Parcel.obtain();
            final Parcel obtain2 = Parcel.obtain();
            boolean b;
            try
            {
                obtain.writeInterfaceToken(this.getInterfaceDescriptor());
                obtain.writeInt(key);
                IBinder binder;
                if (listener != null)
                {
                    binder = listener.asBinder();
                }
                else
                {
                    binder = null;
                }
                // Same encoding as in registerListener: key first, then the listener's binder or
                // null.
                obtain.writeStrongBinder(binder);
                this.remote.transact(NetWorkHandlerStub.TRANSACTION_unregisterListener, obtain, obtain2, 0);
                obtain2.readException();
                b = (obtain2.readInt() != 0);
            }
            finally
            {
                obtain2.recycle();
                obtain.recycle();
            }
            return b;
		}
		
		@Override
		public void request(String dns, int timeout, NetWorkListener listener) throws RemoteException
		{
			final Parcel obtain = Parcel.obtain();
            final Parcel obtain2 = Parcel.obtain();
            try
            {
                obtain.writeInterfaceToken(this.getInterfaceDescriptor());
                // dns is written before timeout and listener; the stub reads them in that order as
                // request's arguments.
                obtain.writeString(dns);
                obtain.writeInt(timeout);
                IBinder binder;
                if (listener != null)
                {
                    binder = listener.asBinder();
                }
                else
                {
                    binder = null;
                }
                obtain.writeStrongBinder(binder);
                this.remote.transact(NetWorkHandlerStub.TRANSACTION_request, obtain, obtain2, 0);
                // No result follows; readException still surfaces a failure thrown by the service.
                obtain2.readException();
            }
            finally
            {
                obtain2.recycle();
                obtain.recycle();
            }
		}

		@Override
		public void setListener(NetWorkListener listener) throws RemoteException
		{
			final Parcel obtain = Parcel.obtain();
            final Parcel obtain2 = Parcel.obtain();
            try
            {
                obtain.writeInterfaceToken(this.getInterfaceDescriptor());
                IBinder binder;
                if (listener != null)
                {
                    binder = listener.asBinder();
                }
                else
                {
                    binder = null;
                }
                obtain.writeStrongBinder(binder);
                // Transacts with no arguments beyond the listener binder; the reply carries only
                // the exception marker.
                this.remote.transact(NetWorkHandlerStub.TRANSACTION_setListener, obtain, obtain2, 0);
                obtain2.readException();
            }
            finally
            {
                obtain2.recycle();
                obtain.recycle();
            }
		}

}
