package com.dorsaza.upos.uapi.device.led;

import android.os.IInterface;

/** Stand-in for the UPOS device service LED driver (AIDL, missing from the sources); nothing calls it. */
public interface LedDriver extends IInterface {
}
