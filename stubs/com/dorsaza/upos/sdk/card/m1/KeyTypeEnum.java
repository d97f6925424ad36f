package com.dorsaza.upos.sdk.card.m1;

/** Stand-in for the UPOS SDK Mifare key types (missing from the sources); toInt is the value sent to the reader. */
public enum KeyTypeEnum {
    KEY_A(0), KEY_B(1);

    private final int value;

    KeyTypeEnum(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
