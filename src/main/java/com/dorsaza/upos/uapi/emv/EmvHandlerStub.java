/*
 * Server side of EmvHandler over binder: a subclass implements the interface methods, and
 * onTransact turns each incoming transaction code into one of those calls. For each call it checks
 * the interface token, reads the arguments from the data Parcel in the order the caller wrote
 * them, invokes the method, then writes a no-exception marker and any result to the reply.
 * asInterface gives callers either the local object or an EmvHandlerProxy around a remote binder.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class EmvHandlerStub extends Binder implements EmvHandler {
	
	/**
	 * Token that enforceInterface checks on each call; attachInterface also registers it, so
	 * queryLocalInterface finds this object under the same string.
	 */
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.emv.EmvHandler";
	/**
	 * Codes run consecutively from IBinder.FIRST_CALL_TRANSACTION, which is 1, so loadCapks is 1 +
	 * 3 = 4; the calling side must send the same numbers, and renumbering breaks existing callers.
	 */
	static final int TRANSACTION_startTransaction = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_loadConfig = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_loadAidParas = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_loadCapks = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_getAidParas = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_getCapks = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_processData = (IBinder.FIRST_CALL_TRANSACTION + 6);
	static final int TRANSACTION_verifyData = (IBinder.FIRST_CALL_TRANSACTION + 7);
	static final int TRANSACTION_startProcess = (IBinder.FIRST_CALL_TRANSACTION + 8);
	static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 9);
	static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 10);
	static final int TRANSACTION_setTransactionType = (IBinder.FIRST_CALL_TRANSACTION + 11);
	static final int TRANSACTION_setDebugMode = (IBinder.FIRST_CALL_TRANSACTION + 12);
	static final int TRANSACTION_setSupportContactless = (IBinder.FIRST_CALL_TRANSACTION + 13);
	static final int TRANSACTION_setConfig = (IBinder.FIRST_CALL_TRANSACTION + 14);
	static final int TRANSACTION_addAidPara = (IBinder.FIRST_CALL_TRANSACTION + 15);
	static final int TRANSACTION_addCapk = (IBinder.FIRST_CALL_TRANSACTION + 16);
	static final int TRANSACTION_setLanguage = (IBinder.FIRST_CALL_TRANSACTION + 17);

	public EmvHandlerStub() {
		super();
		// Registering this object for DESCRIPTOR lets asInterface hand it back directly to callers
		// in the same process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Returns null for a null binder, this object when queryLocalInterface finds an EmvHandler in
	 * the process, and otherwise an EmvHandlerProxy wrapping the binder.
	 */
	public static EmvHandler asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
		if ((iface != null) && (iface instanceof EmvHandler)) {
			return ((EmvHandler) iface);
		}
		return new EmvHandlerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_startTransaction:
			data.enforceInterface(DESCRIPTOR);
			// A nullable Bundle is preceded by an int: 0 means null, anything else means the
			// Bundle follows. The listener arrives as a strong binder and is converted through
			// OnEmvProcessListenerStub.asInterface.
			int result1 = startTransaction((data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null), OnEmvProcessListenerStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			reply.writeInt(result1);
			return true;
		case TRANSACTION_loadConfig:
			data.enforceInterface(DESCRIPTOR);
			int result2 = loadConfig((data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null));
			reply.writeNoException();
			reply.writeInt(result2);
			return true;
		case TRANSACTION_loadAidParas:
			data.enforceInterface(DESCRIPTOR);
			// createTypedArrayList reads an element count and builds each element through
			// EmvAidPara.CREATOR, keeping list order; a count of -1 yields a null list.
			int result3 = loadAidParas(data.createTypedArrayList(EmvAidPara.CREATOR));
			reply.writeNoException();
			reply.writeInt(result3);
			return true;
        case TRANSACTION_loadCapks:
            data.enforceInterface(DESCRIPTOR);
            int result4 = loadCapks(data.createTypedArrayList(EmvCapk.CREATOR));
            reply.writeNoException();
            reply.writeInt(result4);
            return true;
		case TRANSACTION_getAidParas:
			data.enforceInterface(DESCRIPTOR);
			List result5 = getAidParas();
			reply.writeNoException();
			// writeTypedList writes the count and then each element through its writeToParcel; a
			// null list goes out as count -1.
			reply.writeTypedList(result5);
			return true;
        case TRANSACTION_getCapks:
            data.enforceInterface(DESCRIPTOR);
            List result6 = getCapks();
            reply.writeNoException();
            reply.writeTypedList(result6);
            return true;
        case TRANSACTION_processData:
            data.enforceInterface(DESCRIPTOR);
            // The byte array is read before the timeout int, matching the parameter order.
            byte[] result7 = processData(data.createByteArray(), data.readInt());
            reply.writeNoException();
            reply.writeByteArray(result7);
            return true;
		case TRANSACTION_verifyData:
			data.enforceInterface(DESCRIPTOR);
			int result8 = verifyData(data.createByteArray(), data.createByteArray());
			reply.writeNoException();
			reply.writeInt(result8);
			return true;
		case TRANSACTION_startProcess:
			data.enforceInterface(DESCRIPTOR);
			int result9 = startProcess(data.readInt(), OnEmvProcessListenerStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			reply.writeInt(result9);
			return true;
		case TRANSACTION_getStatus:
			data.enforceInterface(DESCRIPTOR);
			int result10 = getStatus();
			reply.writeNoException();
			reply.writeInt(result10);
			return true;
		case TRANSACTION_registerCallback:
			data.enforceInterface(DESCRIPTOR);
			// The listener comes before the type int here, the reverse of startProcess, so the
			// caller must write them in this order.
			int result11 = registerCallback(OnEmvProcessListenerStub.asInterface(data.readStrongBinder()), data.readInt());
			reply.writeNoException();
			reply.writeInt(result11);
			return true;
		case TRANSACTION_setTransactionType:
			data.enforceInterface(DESCRIPTOR);
			// Methods without a result reply with only the no-exception marker.
			setTransactionType(data.readInt());
			reply.writeNoException();
			return true;
		case TRANSACTION_setDebugMode:
			data.enforceInterface(DESCRIPTOR);
			// Booleans travel as ints, and any nonzero value is true.
			setDebugMode(data.readInt() != 0);
			reply.writeNoException();
			return true;
		case TRANSACTION_setSupportContactless:
			data.enforceInterface(DESCRIPTOR);
			setSupportContactless(data.readInt() != 0);
			reply.writeNoException();
			return true;
		case TRANSACTION_setConfig:
			data.enforceInterface(DESCRIPTOR);
			// The config type int is read before the Bundle's null marker.
			setConfig(data.readInt(), (data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null));
			reply.writeNoException();
			return true;
        case TRANSACTION_addAidPara:
            data.enforceInterface(DESCRIPTOR);
            // Uses the same nullable marker as a Bundle; after a nonzero marker the fields follow
            // in EmvAidPara.writeToParcel order.
            addAidPara((data.readInt() != 0 ? (EmvAidPara) EmvAidPara.CREATOR.createFromParcel(data) : null));
            reply.writeNoException();
            return true;
        case TRANSACTION_addCapk:
            data.enforceInterface(DESCRIPTOR);
            addCapk((data.readInt() != 0 ? (EmvCapk) EmvCapk.CREATOR.createFromParcel(data) : null));
            reply.writeNoException();
            return true;
        case TRANSACTION_setLanguage:
            data.enforceInterface(DESCRIPTOR);
            setLanguage(data.readString());
            reply.writeNoException();
            return true;
        }
        // Codes not matched above go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
	}
}
