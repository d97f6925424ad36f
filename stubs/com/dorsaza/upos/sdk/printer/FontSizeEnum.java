package com.dorsaza.upos.sdk.printer;

/** Stand-in for the UPOS SDK text sizes (missing from the sources). */
public enum FontSizeEnum {
    MIDDLE(1);

    private final int value;

    FontSizeEnum(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
