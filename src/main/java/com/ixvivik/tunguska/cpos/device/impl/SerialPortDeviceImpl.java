/*
 * Forwards serial port calls one to one to a remote device obtained from the holder's binder for
 * this device type. Each call returns the remote result unchanged, or -1 on any exception. open
 * and close set mbForceClosed before the remote call, so the flag changes even when that call
 * fails.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import com.ixvivik.tunguska.cpos.device.SerialPortDevice;
import com.ixvivik.tunguska.cpos.device.impl.aidl.ISerialPortDevice;

public class SerialPortDeviceImpl extends SerialPortDevice {
    private String TAG = "CPos" + SerialPortDeviceImpl.class.getSimpleName();

    private ISerialPortDevice mISerialPortDevice = null;

    private DeviceManagerImpl mHolder;

    public SerialPortDeviceImpl(DeviceManagerImpl holder) {
        mHolder = holder;
        mISerialPortDevice = ISerialPortDevice.Stub.asInterface(holder.getDeviceBinderByType(mType));
    }

    @Override
    public int open() {
        try {
        	mbForceClosed = false;
            return mISerialPortDevice.open();
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int close() {
        try {
        	mbForceClosed = true;
            return mISerialPortDevice.close();
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer, int lenInByte) {
        try {
            // A -1 can come either from the remote read or from a caught exception.
            return mISerialPortDevice.read(buffer, lenInByte);
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int write(byte[] buffer) {
        try {
            return mISerialPortDevice.write(buffer);
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int setBaud(int baudRate) {
        try {
            // The baud rate is passed on without any range check.
            return mISerialPortDevice.set_baudrate(baudRate);
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int flush() {
        try {
            return mISerialPortDevice.flush_io();
        } catch (Exception e) {
        }
        return -1;
    }
}
