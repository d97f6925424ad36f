/*
 * Server side of the device service Binder protocol. A concrete subclass supplies the
 * DeviceService2 methods, and onTransact reads each incoming Parcel, calls the matching method and
 * writes the result into the reply. Each call is chosen by its transaction code and is guarded by
 * a check of the interface token DESCRIPTOR, which callers write before their arguments. Bundles
 * travel as a 1 or 0 presence flag followed by the bundle, and device handles travel as binders,
 * null when the method returns null. asInterface is the client's entry point: it returns the local
 * object within the same process and a DeviceServiceProxy wrapper otherwise.
 */
package com.dorsaza.upos.uapi.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CpuCardHandler;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.led.LedDriver;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;
import com.dorsaza.upos.uapi.device.pinpad.PinPadDriver;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReaderStub;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader2;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;
import com.dorsaza.upos.uapi.emv.EmvHandler;
import com.dorsaza.upos.uapi.network.NetWorkHandler;

public abstract class DeviceServiceStub extends android.os.Binder implements
        DeviceService2 {
    /**
     * This token is checked by enforceInterface on every call and matched by queryLocalInterface.
     * Callers must use the same string, and it differs from this class's own name, so changing it
     * breaks existing callers.
     */
    private static final java.lang.String DESCRIPTOR = "com.dorsaza.upos.uapi.engine.DeviceServiceEngine";

    /**
     * The codes are consecutive offsets from FIRST_CALL_TRANSACTION in DeviceService2 declaration
     * order. Callers must send these same numbers, so inserting or reordering a code makes a
     * request run a different method.
     */
    static final int TRANSACTION_runService = (IBinder.FIRST_CALL_TRANSACTION);
    static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getDeviceInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getSystemDevice = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getLedDriver = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getPrinter = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getInnerScanner = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getModem = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getDeviceByType = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getMagReader = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getIccReader = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getCpuCard = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getCard = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getPinPadDriver = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getEmv = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getCommon = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_setConfig = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_setMode = (IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_setInfo = (IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_getParam = (IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_getCashBoxDriver = (IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getIndustryCard = (IBinder.FIRST_CALL_TRANSACTION + 21);

    /**
     * Construct the stub and attach it to the interface.
     */
    public DeviceServiceStub() {
        // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder in the
        // same process returns the object itself.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into a DeviceService2 interface,
     * generating a proxy if needed.
     */
    public static DeviceService2 asInterface(android.os.IBinder obj) {
        // A null binder yields null rather than a proxy.
        if ((obj == null)) {
            return null;
        }
        // Asks the binder for a local object registered under DESCRIPTOR; a binder from another
        // process has none.
        android.os.IInterface iin = obj
                .queryLocalInterface(DESCRIPTOR);
        // A local object is returned directly, so calls skip parceling altogether. The instanceof
        // check rejects another interface registered under the same token.
        if (((iin != null) && (iin instanceof DeviceService2))) {
            return ((DeviceService2) iin);
        }
        // Any other binder is wrapped so that method calls become transactions.
        return new DeviceServiceProxy(obj);
    }

    /**
     * The stub is its own binder, so passing this object to another process exposes the service
     * itself.
     */
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data,
                              android.os.Parcel reply, int flags) throws RemoteException {
        // Each case reads arguments in the order the caller wrote them after the token, calls the
        // implementation, then writes the no-exception marker before any result so the caller
        // reads the status first. Exceptions thrown by the implementation are not caught here.
        switch (code) {
            // The framework's descriptor query has no token check and replies with DESCRIPTOR
            // only.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            case TRANSACTION_runService: {
                // enforceInterface throws SecurityException when the token at the start of data
                // differs from DESCRIPTOR, so such a call never reaches runService.
                data.enforceInterface(DESCRIPTOR);
                Bundle bundle;
                // A leading 0 means the caller sent a null Bundle, and any other value means a
                // bundle follows. The bundle is read before the model string because that is the
                // order in which it was written.
                if (0 != data.readInt()) {
                    bundle = Bundle.CREATOR
                            .createFromParcel(data);
                } else {
                    bundle = null;
                }
                int _result = this.runService(bundle, data.readString());
                // runService's int result follows the no-exception marker.
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }

            case TRANSACTION_reset: {
                data.enforceInterface(DESCRIPTOR);
                // Calls that return nothing reply with the no-exception marker alone.
                this.reset();
                reply.writeNoException();
                return true;
            }

            case TRANSACTION_getDeviceInfo: {
                data.enforceInterface(DESCRIPTOR);
                Bundle _result = this.getDeviceInfo();
                reply.writeNoException();
                // A returned Bundle is written as 1 and then the bundle, or as a single 0 for
                // null, so the reader checks the flag before reading a bundle.
                if ((_result != null)) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }

            case TRANSACTION_getSystemDevice: {
                data.enforceInterface(DESCRIPTOR);
                Beeper _result = this
                        .getSystemDevice();
                reply.writeNoException();
                // Interface results travel as their binder, and a null result is written as a null
                // binder.
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getLedDriver: {
                data.enforceInterface(DESCRIPTOR);
                LedDriver _result = this.getLedDriver();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getPrinter: {
                data.enforceInterface(DESCRIPTOR);
                Printer _result = this.getPrinter();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getInnerScanner: {
                data.enforceInterface(DESCRIPTOR);
                InnerScanner _result = this.getInnerScanner();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getModem: {
                data.enforceInterface(DESCRIPTOR);
                ModemDriver _result = this
                        .getModem();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getDeviceByType: {
                data.enforceInterface(DESCRIPTOR);
                SerialPortDriver _result = this
                        .getDeviceByType(data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getMagReader: {
                data.enforceInterface(DESCRIPTOR);
                MagCardReader2 _result = this
                        .getMagReader();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getIccReader: {
                data.enforceInterface(DESCRIPTOR);
                // The position is read as a plain int and passed to the implementation without
                // checks.
                IccCardReader _result = this
                        .getIccReader(data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getCpuCard: {
                data.enforceInterface(DESCRIPTOR);
                // The reader argument arrives as a binder and is turned back into an IccCardReader
                // by IccCardReaderStub.asInterface before the handler is requested.
                CpuCardHandler _result = this
                        .getCpuCard(IccCardReaderStub
                                .asInterface(data
                                        .readStrongBinder()));
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getCard: {
                data.enforceInterface(DESCRIPTOR);
                M1CardHandler _result = this
                        .getCard(IccCardReaderStub.asInterface(data
                                .readStrongBinder()));
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getPinPadDriver: {
                data.enforceInterface(DESCRIPTOR);
                PinPadDriver _result = this.getPinPadDriver();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getEmv: {
                data.enforceInterface(DESCRIPTOR);
                EmvHandler _result = this.getEmv();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getCommon: {
                data.enforceInterface(DESCRIPTOR);
                NetWorkHandler _result = this
                        .getCommon();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_setConfig: {
                data.enforceInterface(DESCRIPTOR);
                // The config string is read and passed through as it is, with no parsing here.
                this.setConfig(data.readString());
                reply.writeNoException();
                return true;
            }

            case TRANSACTION_setMode: {
                data.enforceInterface(DESCRIPTOR);
                // The mode int is passed through without a range check.
                this.setMode(data.readInt());
                reply.writeNoException();
                return true;
            }

            case TRANSACTION_setInfo: {
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates these three reads left to right, so they line up as model, key
                // and value with the caller's writes.
                this.setInfo(data.readString(), data.readString(),
                        data.readString());
                reply.writeNoException();
                return true;
            }

            case TRANSACTION_getParam: {
                data.enforceInterface(DESCRIPTOR);
                // The model string is the only argument, and the reply uses the Bundle presence
                // flag.
                Bundle _result = this.getParam(data.readString());
                reply.writeNoException();
                if ((_result != null)) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }

            case TRANSACTION_getCashBoxDriver: {
                data.enforceInterface(DESCRIPTOR);
                CashBoxDriver _result = this.getCashBoxDriver();
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result
                        .asBinder()) : (null)));
                return true;
            }

            case TRANSACTION_getIndustryCard: {
                data.enforceInterface(DESCRIPTOR);
                // Rebuilds the reader the same way as getCpuCard, then returns the industry card
                // handler as a binder.
                IndustryCardHandler _result = this.getIndustryCard(IccCardReaderStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                return true;
            }

        }
        // Codes with no case here go to Binder's default handling, which returns false for codes
        // it does not serve.
        return super.onTransact(code, data, reply, flags);
    }

}
