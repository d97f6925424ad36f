package com.dorsaza.upos.uapi.emv;

import android.os.IInterface;

/** Stand-in for the UPOS device service EMV callback (AIDL, missing from the sources); the app runs no EMV transaction. */
public interface EmvCallback extends IInterface {
}
