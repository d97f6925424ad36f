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
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the UPOS device service proxy (missing from the sources). No device service runs in
 * another process here, so every call on a remote binder fails as a dead service would.
 */
class DeviceServiceProxy implements DeviceService2 {
    private final IBinder remote;

    DeviceServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int runService(Bundle bundle, String model) throws RemoteException {
        // Each method here throws before touching remote, so no binder transaction is ever made; a
        // generated AIDL proxy instead writes its arguments into a Parcel and sends them through
        // remote.transact.
        throw new RemoteException("no device service");
    }

    @Override
    public void reset() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public Bundle getDeviceInfo() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public Beeper getSystemDevice() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public LedDriver getLedDriver() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public Printer getPrinter() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public InnerScanner getInnerScanner() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public ModemDriver getModem() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public SerialPortDriver getDeviceByType(int type) throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public MagCardReader2 getMagReader() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public IccCardReader getIccReader(int position) throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public CpuCardHandler getCpuCard(IccCardReader iccCardReader) throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public M1CardHandler getCard(IccCardReader iccCardReader) throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public PinPadDriver getPinPadDriver() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public EmvHandler getEmv() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public NetWorkHandler getCommon() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public void setConfig(String config) throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public void setMode(int mode) throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public void setInfo(String model, String key, String value) throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public Bundle getParam(String model) throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public CashBoxDriver getCashBoxDriver() throws RemoteException {
        throw new RemoteException("no device service");
    }

    @Override
    public IndustryCardHandler getIndustryCard(IccCardReader iccCardReader) throws RemoteException {
        throw new RemoteException("no device service");
    }
}
