package com.ixvivik.tunguska.cpos.device;

import com.ixvivik.tunguska.cpos.device.protocol.PrintContent;

/** Stand-in for the CPOS SDK device type Printer (missing from the sources), with the operations PrinterImpl implements. */
public abstract class Printer extends Device {
    public Printer() {
        mType = Device.TYPE_PRINTER;
    }

    public abstract int open();

    public abstract int print(PrintContent content);

    public abstract int print(byte[] data);
}
