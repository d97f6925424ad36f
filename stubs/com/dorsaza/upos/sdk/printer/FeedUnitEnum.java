package com.dorsaza.upos.sdk.printer;

/** Stand-in for the UPOS SDK paper feed units (missing from the sources). */
public enum FeedUnitEnum {
    LINE(0);

    private final int value;

    FeedUnitEnum(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
