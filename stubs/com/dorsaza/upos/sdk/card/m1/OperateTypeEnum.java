package com.dorsaza.upos.sdk.card.m1;

/** Stand-in for the UPOS SDK Mifare value-block operations (missing from the sources). */
public enum OperateTypeEnum {
    INCREMENT(0), DECREMENT(1);

    private final int value;

    OperateTypeEnum(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
