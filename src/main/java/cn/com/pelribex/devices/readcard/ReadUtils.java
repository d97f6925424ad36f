/*
 * Turns a byte array into uppercase hex text, two digits per byte with the high nibble first; for
 * example {0x1A, (byte) 0xF0} gives "1AF0", and null gives an empty string.
 */
package cn.com.pelribex.devices.readcard;

public class ReadUtils {

    public static String formatM1CardNo(byte[] card) {
        if (card == null) return "";
        char intToChar[] = "0123456789abcdef".toCharArray();
        byte[] ret = new byte[2 * card.length];
        for (int i = 0; i < card.length; i++) {
            ret[2 * i] = (byte) ((card[i] >> 4) & 0x0F);
            ret[2 * i + 1] = (byte) (card[i] & 0x0F);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < ret.length; i++) {
            stringBuffer.append(intToChar[ret[i]]);

        }
        return stringBuffer.toString().toUpperCase();
    }
}
