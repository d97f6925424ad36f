package com.dorsaza.upos.uapi.device.serialport;

import android.os.IInterface;

/** Stand-in for the UPOS device service serial port (AIDL, missing from the sources); the app makes no serial port calls. */
public interface SerialPortDriver extends IInterface {
}
