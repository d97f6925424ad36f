package com.dorsaza.upos.sdk.printer;

/** Stand-in for the UPOS SDK bold flag (missing from the sources). */
public enum BoldEnum {
    NOT_BOLD(0);

    private final int value;

    BoldEnum(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    public boolean toBool() {
        return value != 0;
    }
}
