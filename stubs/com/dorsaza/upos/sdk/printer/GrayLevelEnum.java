package com.dorsaza.upos.sdk.printer;

/** Stand-in for the UPOS SDK print density levels (missing from the sources); toInt is the value sent as "graylevel". */
public enum GrayLevelEnum {
    LEVEL_10(10);

    private final int level;

    GrayLevelEnum(int level) {
        this.level = level;
    }

    public int toInt() {
        return level;
    }
}
