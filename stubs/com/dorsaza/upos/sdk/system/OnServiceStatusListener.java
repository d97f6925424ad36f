package com.dorsaza.upos.sdk.system;

/** Stand-in for the UPOS SDK callback (missing from the sources) that reports the device service login status. */
public interface OnServiceStatusListener {
    void onStatus(int status);
}
