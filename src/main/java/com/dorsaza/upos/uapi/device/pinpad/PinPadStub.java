/*
 * Receives pin pad driver calls over Android Binder IPC and forwards each one to an abstract
 * method that a subclass implements. A caller gets a PinPadDriver from asInterface: the object
 * itself when it lives in the same process, or else a PinPadProxy around the remote binder.
 * onTransact decodes each incoming call by its numeric code. It checks the interface token, reads
 * the arguments from the request Parcel in a fixed order, calls the matching method, and then
 * writes a no-exception marker followed by any result. The sender must write arguments in exactly
 * the order each branch reads them.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The class is abstract, so a concrete subclass must supply every PinPadDriver method that
 * onTransact calls; this class only unpacks requests and packs replies.
 */
public abstract class PinPadStub extends Binder implements PinPadDriver {
    /**
     * The interface token is checked by enforceInterface on every call, returned for
     * INTERFACE_TRANSACTION, and used as the key for queryLocalInterface, so both ends must use
     * the same string.
     */
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.pinpad.PinPad";
    /**
     * These are the wire codes, 1 to 26 with none repeated. Each branch of onTransact is chosen by
     * number alone, so changing a value breaks any caller built with the old numbering.
     */
    static final int TRANSACTION_calcMacDes = 10;
    static final int TRANSACTION_calcPinMac = 3;
    static final int TRANSACTION_checkKeyState = 1;
    static final int TRANSACTION_decryptData = 11;
    static final int TRANSACTION_encryptData = 8;
    static final int TRANSACTION_encryptPin = 2;
    static final int TRANSACTION_encryptWorkingKey = 9;
    static final int TRANSACTION_getPinBlock = 26;
    static final int TRANSACTION_getPinBlockByMode = 25;
    static final int TRANSACTION_getPinPadInfo = 23;
    static final int TRANSACTION_getRandomKey = 7;
    static final int TRANSACTION_getSerialNo = 14;
    static final int TRANSACTION_isCancelled = 18;
    static final int TRANSACTION_isKeyExist = 12;
    static final int TRANSACTION_isPinInputFinished = 17;
    static final int TRANSACTION_isPinPadOpen = 13;
    static final int TRANSACTION_isSupported = 24;
    static final int TRANSACTION_loadKey = 5;
    static final int TRANSACTION_setPinColumns = 22;
    static final int TRANSACTION_setPinLength = 4;
    static final int TRANSACTION_setPinPadMode = 21;
    static final int TRANSACTION_setTimeout = 19;
    static final int TRANSACTION_setTitle = 20;
    static final int TRANSACTION_showPinPad = 16;
    static final int TRANSACTION_startPinInput = 15;
    static final int TRANSACTION_verifyMac = 6;

    /**
     * Registering this object under the token makes queryLocalInterface on this binder return it,
     * which is what lets asInterface skip parceling when caller and service share a process.
     */
    public PinPadStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder yields null. A local binder whose registered interface is a PinPadDriver is
     * returned as is. Any other binder, including one from another process, is wrapped in a
     * PinPadProxy.
     */
    public static PinPadDriver asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        return (queryLocalInterface == null || !(queryLocalInterface instanceof PinPadDriver)) ? new PinPadProxy(iBinder) : (PinPadDriver) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // This buffer stays null unless code 8 receives a non-negative length; no other branch
        // uses it.
        byte[] bArr = null;
        // This is shared by codes 13, 17 and 18, which each send a single boolean back as an int.
        boolean enabled;
        switch(code) {
            case TRANSACTION_checkKeyState /*1*/:
                // enforceInterface throws a SecurityException when the caller's token differs, so
                // the method is never reached with a foreign request.
                data.enforceInterface(DESCRIPTOR);
                int _result = getStatus(data.readInt());
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            case TRANSACTION_encryptPin /*2*/:
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the reads happen in parameter order:
                // int, byte array, int, then an int turned into a boolean, where any nonzero value
                // means true.
                int _result2 = verifyData(data.readInt(), data.createByteArray(), data.readInt(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(_result2);
                return true;
            case TRANSACTION_calcPinMac /*3*/:
                data.enforceInterface(DESCRIPTOR);
                int _result3 = processData(data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(_result3);
                return true;
            case TRANSACTION_setPinLength /*4*/:
                data.enforceInterface(DESCRIPTOR);
                int _result4 = setConfig(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(_result4);
                return true;
            case TRANSACTION_loadKey /*5*/:
                data.enforceInterface(DESCRIPTOR);
                int _result5 = calcMac(data.readInt(), data.readInt(), data.createByteArray(), data.readInt());
                reply.writeNoException();
                reply.writeInt(_result5);
                return true;
            case TRANSACTION_verifyMac /*6*/:
                data.enforceInterface(DESCRIPTOR);
                int _result6 = writeData(data.readInt(), data.createByteArray(), data.readInt());
                reply.writeNoException();
                reply.writeInt(_result6);
                return true;
            case TRANSACTION_getRandomKey /*7*/:
                data.enforceInterface(DESCRIPTOR);
                byte[] _result7 = readKey(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeByteArray(_result7);
                return true;
            case TRANSACTION_encryptData /*8*/:
                data.enforceInterface(DESCRIPTOR);
                int _arg0 = data.readInt();
                int _arg1 = data.readInt();
                byte[] _arg2 = data.createByteArray();
                int _arg3 = data.readInt();
                int _arg4 = data.readInt();
                int _arg5 = data.readInt();
                // The caller sends only a length for the output buffer. For example, a length of 8
                // allocates a zeroed 8-byte array for encryptData to fill, while a negative length
                // passes null.
                if (_arg5 >= 0) {
                    bArr = new byte[_arg5];
                }
                int _result8 = encryptData(_arg0, _arg1, _arg2, _arg3, _arg4, bArr);
                reply.writeNoException();
                reply.writeInt(_result8);
                // The buffer goes back after the int result, so the caller must read the result
                // first and the bytes second; a null buffer is written as Parcel's null array
                // marker.
                reply.writeByteArray(bArr);
                return true;
            case TRANSACTION_encryptWorkingKey /*9*/:
                data.enforceInterface(DESCRIPTOR);
                byte[] _result9 = readBlock(data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                reply.writeNoException();
                reply.writeByteArray(_result9);
                return true;
            case TRANSACTION_calcMacDes /*10*/:
                data.enforceInterface(DESCRIPTOR);
                byte[] _result10 = transform(data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeByteArray(_result10);
                return true;
            case TRANSACTION_decryptData /*11*/:
                data.enforceInterface(DESCRIPTOR);
                byte[] _result11 = transformBlock(data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeByteArray(_result11);
                return true;
            case TRANSACTION_isKeyExist /*12*/:
                data.enforceInterface(DESCRIPTOR);
                boolean checkKey = checkKey(data.readInt());
                reply.writeNoException();
                // Booleans travel as 1 for true and 0 for false.
                reply.writeInt(checkKey ? 1 : 0);
                return true;
            case TRANSACTION_isPinPadOpen /*13*/:
                data.enforceInterface(DESCRIPTOR);
                enabled = isReady();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            case TRANSACTION_getSerialNo /*14*/:
                data.enforceInterface(DESCRIPTOR);
                byte[] randomBytes = getRandomBytes();
                reply.writeNoException();
                reply.writeByteArray(randomBytes);
                return true;
            case TRANSACTION_startPinInput /*15*/:
                data.enforceInterface(DESCRIPTOR);
                // The listener arrives as a binder and is turned into a PinPadInputListener by
                // PinPadInputListenerStub.asInterface before being passed on with the int that
                // follows it.
                int startPinInput = setListener(PinPadInputListenerStub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                reply.writeInt(startPinInput);
                return true;
            case TRANSACTION_showPinPad /*16*/:
                data.enforceInterface(DESCRIPTOR);
                // Reading into separate locals keeps the wire order plain: byte array, two ints,
                // then the listener binder, which is the last argument.
                byte[] bArr2 = data.createByteArray();
                int _arg02 = data.readInt();
                int _arg12 = data.readInt();
                PinPadInputListener _arg22 = PinPadInputListenerStub.asInterface(data.readStrongBinder());
                int iRet = startPinInput(bArr2, _arg02, _arg12, _arg22);
                reply.writeNoException();
                reply.writeInt(iRet);
                return true;
            case TRANSACTION_isPinInputFinished /*17*/:
                data.enforceInterface(DESCRIPTOR);
                enabled = isBusy();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            case TRANSACTION_isCancelled /*18*/:
                data.enforceInterface(DESCRIPTOR);
                enabled = isEnabled();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            case TRANSACTION_setTimeout /*19*/:
                data.enforceInterface(DESCRIPTOR);
                // Codes 19 to 22 call methods with no return value, so the reply holds only the
                // no-exception marker.
                setMode(data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_setTitle /*20*/:
                data.enforceInterface(DESCRIPTOR);
                // The string is read before the int; swapping these reads would misparse every
                // request for this code.
                loadKey(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_setPinPadMode /*21*/:
                data.enforceInterface(DESCRIPTOR);
                reset(data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_setPinColumns /*22*/:
                data.enforceInterface(DESCRIPTOR);
                // The whole int array is read in one call; Parcel encodes its length ahead of the
                // elements.
                setSupportedKeys(data.createIntArray());
                reply.writeNoException();
                return true;
            case TRANSACTION_getPinPadInfo /*23*/:
                data.enforceInterface(DESCRIPTOR);
                Bundle _result23 = getInfo();
                reply.writeNoException();
                // A leading 1 says a Bundle follows and a 0 says the result was null. The flag
                // value 1 is Parcelable's write-return-value flag.
                if (_result23 != null) {
                    reply.writeInt(1);
                    _result23.writeToParcel(reply, 1);
                    return true;
                }
                reply.writeInt(0);
                return true;
            case TRANSACTION_isSupported /*24*/:
                data.enforceInterface(DESCRIPTOR);
                boolean keyExisted = isKeyPresent(data.readInt());
                reply.writeNoException();
                reply.writeInt(keyExisted ? 1 : 0);
                return true;
            case TRANSACTION_getPinBlockByMode /*25*/:
                data.enforceInterface(DESCRIPTOR);
                // Codes 25 and 26 share one shape: an int and two strings in, one string out.
                // readString and writeString both allow null.
                String keyInfo = getKeyInfo(data.readInt(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(keyInfo);
                return true;
            case TRANSACTION_getPinBlock /*26*/:
                data.enforceInterface(DESCRIPTOR);
                String keyValue = getKeyValue(data.readInt(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(keyValue);
                return true;
            // This standard Binder code asks which interface the object implements, and it is
            // answered with the token and no other check.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                // Binder's default handler deals with its own system codes and returns false for
                // the rest, which tells the caller the transaction was not understood.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
