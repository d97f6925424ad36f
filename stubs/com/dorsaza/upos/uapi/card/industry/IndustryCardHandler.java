package com.dorsaza.upos.uapi.card.industry;

import android.os.IInterface;

/** Stand-in for the UPOS device service industry card handler (AIDL, missing from the sources); the app makes no industry card calls. */
public interface IndustryCardHandler extends IInterface {
}
