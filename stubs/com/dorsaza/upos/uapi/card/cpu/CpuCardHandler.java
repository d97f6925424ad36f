package com.dorsaza.upos.uapi.card.cpu;

import android.os.IInterface;

/** Stand-in for the UPOS device service CPU card handler (AIDL, missing from the sources); the app makes no CPU card calls. */
public interface CpuCardHandler extends IInterface {
}
