package com.dorsaza.upos.uapi.device.pinpad;

import android.os.IInterface;

/** Stand-in for the UPOS device service PIN pad (AIDL, missing from the sources); the app makes no PIN pad calls. */
public interface PinPadDriver extends IInterface {
}
