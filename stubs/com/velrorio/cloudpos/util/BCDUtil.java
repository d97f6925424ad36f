package com.velrorio.cloudpos.util;

/** Stand-in for the cloud POS SDK BCD helper (missing from the sources). */
public class BCDUtil {
    public static String bcdToStr(byte[] bytes) {
        return HexUtil.bcd2str(bytes);
    }
}
