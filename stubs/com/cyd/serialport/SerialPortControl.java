package com.cyd.serialport;

/** Stand-in for the handheld's power control (missing from the sources): no module power switch here, so every switch fails. */
public class SerialPortControl {
    public static boolean ioControl(String device, byte command) {
        return false;
    }
}
