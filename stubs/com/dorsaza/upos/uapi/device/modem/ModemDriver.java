package com.dorsaza.upos.uapi.device.modem;

import android.os.IInterface;

/** Stand-in for the UPOS device service modem (AIDL, missing from the sources); the app makes no modem calls. */
public interface ModemDriver extends IInterface {
}
