package com.ixvivik.tunguska.cpos.device;

/** Stand-in for the CPOS SDK smart card slot settings (missing from the sources), handed to the driver as they are. */
public class SmartCardSlotInfo {
}
