/*
 * Declares the Binder interface of a device service. Each method is one call into the service: it
 * runs a command, reads or writes settings, or returns a handle to a device or card interface that
 * lives on the service side. DeviceServiceStub maps incoming transaction codes onto these methods,
 * and its asInterface gives clients this type for a binder. Every method can throw RemoteException
 * when the call to the other process fails.
 */
package com.dorsaza.upos.uapi.ipc;

import android.os.Bundle;

import com.dorsaza.upos.uapi.card.cpu.CpuCardHandler;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader2;
import com.dorsaza.upos.uapi.device.pinpad.PinPadDriver;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.led.LedDriver;
import com.dorsaza.upos.uapi.emv.EmvHandler;
import com.dorsaza.upos.uapi.network.NetWorkHandler;

public interface DeviceService2 extends android.os.IInterface {
    /**
     * The declaration order matches the transaction codes in DeviceServiceStub: runService is
     * FIRST_CALL_TRANSACTION and getIndustryCard is offset 21. The Bundle argument may be null; a
     * flag in the parcel says whether one was sent.
     */
    public int runService(Bundle bundle, String model) throws android.os.RemoteException;

    public void reset() throws android.os.RemoteException;

    /**
     * May return null; the stub then writes a 0 flag and no bundle.
     */
    public Bundle getDeviceInfo() throws android.os.RemoteException;

    public Beeper getSystemDevice() throws android.os.RemoteException;

    public LedDriver getLedDriver() throws android.os.RemoteException;

    public Printer getPrinter() throws android.os.RemoteException;

    public InnerScanner getInnerScanner() throws android.os.RemoteException;

    public ModemDriver getModem() throws android.os.RemoteException;

    /**
     * The int type is read and passed as is; the returned handle is typed as SerialPortDriver.
     */
    public SerialPortDriver getDeviceByType(int type) throws android.os.RemoteException;

    public MagCardReader2 getMagReader() throws android.os.RemoteException;

    public IccCardReader getIccReader(int position) throws android.os.RemoteException;

    /**
     * The card handler getters take an IccCardReader handle, which crosses as its binder and is
     * rebuilt on the service side through IccCardReaderStub.asInterface.
     */
    public CpuCardHandler getCpuCard(IccCardReader iccCardReader) throws android.os.RemoteException;

    public M1CardHandler getCard(IccCardReader iccCardReader) throws android.os.RemoteException;

    public PinPadDriver getPinPadDriver() throws android.os.RemoteException;

    public EmvHandler getEmv() throws android.os.RemoteException;

    public NetWorkHandler getCommon() throws android.os.RemoteException;

    public void setConfig(String config) throws android.os.RemoteException;

    public void setMode(int mode) throws android.os.RemoteException;

    /**
     * The three strings are written and read in this parameter order: model, key, value.
     */
    public void setInfo(String model, String key, String value) throws android.os.RemoteException;

    /**
     * Returns a Bundle for the given model, possibly null, using the same presence flag as
     * getDeviceInfo.
     */
    public Bundle getParam(String model) throws android.os.RemoteException;

    public CashBoxDriver getCashBoxDriver() throws android.os.RemoteException;

    public IndustryCardHandler getIndustryCard(IccCardReader iccCardReader) throws android.os.RemoteException;

}
