package com.torderel.cashbox.minisdk;

/** Stand-in for the cashbox SDK signature types (missing from the sources); getType is the code sent to the cashbox. */
public enum SignType {
    TYPE_MD5(0);

    private final int type;

    SignType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
