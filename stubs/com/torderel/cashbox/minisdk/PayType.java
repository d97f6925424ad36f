package com.torderel.cashbox.minisdk;

/** Stand-in for the cashbox SDK payment types (missing from the sources); getType is the code sent to the cashbox. */
public enum PayType {
    TYPE_CARD(0);

    private final int type;

    PayType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
