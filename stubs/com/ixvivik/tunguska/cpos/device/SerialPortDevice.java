package com.ixvivik.tunguska.cpos.device;


/** Stand-in for the CPOS SDK device type SerialPortDevice (missing from the sources), with the operations SerialPortDeviceImpl implements. */
public abstract class SerialPortDevice extends Device {
    public SerialPortDevice() {
        mType = Device.TYPE_SERIALPORTDEVICE;
    }

    public abstract int open();

    public abstract int read(byte[] buffer, int lenInByte);

    public abstract int write(byte[] buffer);

    public abstract int setBaud(int baudRate);

    public abstract int flush();
}
