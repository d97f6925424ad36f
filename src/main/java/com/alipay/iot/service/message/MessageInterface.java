/*
 * Defines the cross-process contract of a messaging service with three calls. They send a message
 * described by four strings and a reply flag, register a MessageComeCallback for a type string and
 * return an int, and set a retry count. The Proxy serializes each call into a Parcel with
 * transaction codes 1, 2 and 3 and blocks for the reply. Stub.onTransact checks the descriptor,
 * reads the fields in the same order and dispatches to the subclass. A registered callback is sent
 * as a binder, which gives the service an object it can call back through.
 */
package com.alipay.iot.service.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MessageInterface extends IInterface {

    void sendMessage(String messageId, String receiver, boolean withReply, String content, String target) throws RemoteException;

    int registerMessageCallback(String type, MessageComeCallback callback) throws RemoteException;

    void setRetryCount(int n) throws RemoteException;

    public static abstract class Stub extends Binder implements MessageInterface {
        /**
         * A null binder stays null, a same-process implementation found by queryLocalInterface is
         * returned directly, and anything else becomes a Proxy.
         */
        public static MessageInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface("com.alipay.iot.service.message.IMessageInterface");
            if ((iin != null) && (iin instanceof MessageInterface))
            {
                return (MessageInterface)iin;
            }

            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {

                // interface descriptor query
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.alipay.iot.service.message.IMessageInterface");
                    return true;
                }

                case 1: {
                    data.enforceInterface("com.alipay.iot.service.message.IMessageInterface");
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // The flag travels as an int, where zero is false and any other value is true.
                    boolean _arg2 = (0 != data.readInt());
                    // Content and then target follow the flag, mirroring the Proxy's writes after
                    // the flag.
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    sendMessage(_arg0, _arg1,_arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }

                case 2: {
                    data.enforceInterface("com.alipay.iot.service.message.IMessageInterface");

                    String type = data.readString();
                    // A null binder from the caller becomes a null callback here.
                    MessageComeCallback callback = MessageComeCallback.Stub.asInterface(data.readStrongBinder());
                    int result = registerMessageCallback(type, callback);
                    reply.writeNoException();
                    // The int result follows the no-exception header, and the Proxy reads it only
                    // after readException.
                    reply.writeInt(result);
                    return true;
                }

                case 3: {
                    data.enforceInterface("com.alipay.iot.service.message.IMessageInterface");
                    // n is forwarded as sent; zero or negative values are not filtered here.
                    int n = data.readInt();
                    setRetryCount(n);
                    reply.writeNoException();
                    return true;
                }
            }

            // Other codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements MessageInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void sendMessage(String messageId, String receiver, boolean withReply, String content, String target) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel results = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.message.IMessageInterface");
                    data.writeString(messageId);
                    data.writeString(receiver);
                    // Example: withReply true is written as 1, which case 1 decodes back to true.
                    data.writeInt((!withReply ? 0 : 1));
                    data.writeString(content);
                    data.writeString(target);
                    // Flags 0 waits for the service's reply; results then holds only the exception
                    // header, since sendMessage returns nothing.
                    mRemote.transact(1, data, results, 0);
                    results.readException();
                } finally {
                    results.recycle();
                    data.recycle();
                }
            }

            @Override
            public int registerMessageCallback(String messageId, MessageComeCallback callback) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.message.IMessageInterface");
                    // This string fills the slot that the Stub reads as the first argument of
                    // registerMessageCallback, so only position links the two sides.
                    data.writeString(messageId);
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // This is read after readException because the int follows the exception
                    // header.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setRetryCount(int n) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alipay.iot.service.message.IMessageInterface");
                    // Example: setRetryCount(3) writes the token and the int 3, which case 3 reads
                    // back with readInt.
                    data.writeInt(n);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both Parcels return to the pool in finally, including when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
