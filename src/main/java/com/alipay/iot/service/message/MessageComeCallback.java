/*
 * Defines the Binder contract that pushes an incoming message to a listener as two strings, a long
 * sequence number and a content string. The Proxy writes these in parameter order under
 * transaction code 1 and waits for the reply. The Stub reads them in the same order and calls
 * onMessageCome on its subclass. Arguments match by position only, so the first string written
 * fills the first parameter on the receiving side. asInterface returns a local implementation when
 * queryLocalInterface finds one, and otherwise wraps the binder in a Proxy.
 */
package com.alipay.iot.service.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MessageComeCallback
        extends IInterface {
    public abstract void onMessageCome(String sender, String id, long seq, String content)
            throws RemoteException;

    public static abstract class Stub
            extends Binder implements MessageComeCallback {
        public static MessageComeCallback asInterface(IBinder object) {
            if (object == null) {
                return null;
            }

            IInterface proto = object.queryLocalInterface("com.alipay.iot.service.message.IMessageComeCallback");
            if (proto != null && proto instanceof MessageComeCallback) {
                return (MessageComeCallback) proto;
            }

            return new Proxy(object);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel results, int flags) throws RemoteException {
            switch (code) {

                // interface descriptor query
                case INTERFACE_TRANSACTION: {
                    results.writeString("com.alipay.iot.service.message.IMessageComeCallback");
                    return true;
                }

                case 1: {
                    data.enforceInterface("com.alipay.iot.service.message.IMessageComeCallback");
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // readLong must sit between the second and third readString to mirror
                    // writeLong in the Proxy; reordering the reads would misread the Parcel.
                    long _arg2 = data.readLong();
                    String _arg3 = data.readString();
                    // Example: a Proxy call with ("a", "b", 7, "c") arrives here as
                    // onMessageCome("a", "b", 7, "c"), because the parameters pair up by position.
                    onMessageCome(_arg0, _arg1, _arg2, _arg3);
                    results.writeNoException();
                    return true;
                }
            }

            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, results, flags);
        }

        private static class Proxy implements MessageComeCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onMessageCome(String messageId, String sender, long seq, String content) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel results = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.message.IMessageComeCallback");
                    data.writeString(messageId);
                    data.writeString(sender);
                    data.writeLong(seq);
                    data.writeString(content);
                    // Code 1 and this write order must match case 1 in onTransact.
                    mRemote.transact(1, data, results, 0);
                    results.readException();
                } finally {
                    // The pooled Parcels are recycled in finally, whether or not transact throws.
                    results.recycle();
                    data.recycle();
                }
            }
        }
    }
}
