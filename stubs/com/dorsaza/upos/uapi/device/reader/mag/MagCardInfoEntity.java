package com.dorsaza.upos.uapi.device.reader.mag;

/** Stand-in for the UPOS device service swipe result (missing from the sources): three tracks and their check values (0 passed). */
public class MagCardInfoEntity {
    private final String tk1, tk2, tk3;
    private final int tk1Lrc, tk2Lrc, tk3Lrc;

    public MagCardInfoEntity(String tk1, String tk2, String tk3, int tk1Lrc, int tk2Lrc, int tk3Lrc) {
        this.tk1 = tk1;
        this.tk2 = tk2;
        this.tk3 = tk3;
        this.tk1Lrc = tk1Lrc;
        this.tk2Lrc = tk2Lrc;
        this.tk3Lrc = tk3Lrc;
    }

    public String getTk1() {
        return tk1;
    }

    public String getTk2() {
        return tk2;
    }

    public String getTk3() {
        return tk3;
    }

    public int getTk1LrcValue() {
        return tk1Lrc;
    }

    public int getTk2LrcValue() {
        return tk2Lrc;
    }

    public int getTk3LrcValue() {
        return tk3Lrc;
    }
}
