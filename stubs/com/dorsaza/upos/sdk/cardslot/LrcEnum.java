package com.dorsaza.upos.sdk.cardslot;

/** Stand-in for the UPOS SDK magnetic track check results (missing from the sources). */
public enum LrcEnum {
    PASS, NOT_PASS, NOT_VERIFY
}
