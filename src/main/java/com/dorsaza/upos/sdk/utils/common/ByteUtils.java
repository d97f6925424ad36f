/*
 * Converts between byte arrays, hex text, BCD digit text and big-endian integers using static
 * helpers that keep no state. Hex decoding comes in two styles. hexString2Bytes pads odd input and
 * reads bad characters as zero through hex2byte. hexString2ByteArray instead rejects both by
 * returning null, relying on the -1 that hexChar2Byte gives for a non-hex character. The encoders
 * differ in case: bytes2HexString and hex2Str give upper-case digits, while byteArray2HexString
 * gives lower-case ones.
 */
package com.dorsaza.upos.sdk.utils.common;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

import java.io.UnsupportedEncodingException;

/**
 * bytes、hexStr、ascii三者之间的转换.
 */
public class ByteUtils implements PrinterSdkProvider {
    /**
     * @Method:bytes2HexString
     * @Description:字节数组转换成Hex字符串
     */
    public static String bytes2HexString(byte[] b) {
        // A null array yields an empty string rather than null.
        if (b == null) {
            return "";
        }
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" instead of
            // "ffffffff".
            String hex = Integer.toHexString(b[i] & 0xFF);
            // Single-digit values get a leading zero so every byte takes two characters; for
            // example 0x0A gives "a", then "0a", which is upper-cased to "0A" at the end.
            if (hex.length() == 1) {
                ret.append('0');
            }
            ret.append(hex);
        }
        return ret.toString().toUpperCase();
    }

    /**
     * @Method:hexString2Bytes
     * @Description:Hex字符串转换成字节数组
     */
    public static byte[] hexString2Bytes(String hexString) {
        if ((hexString == null) || (hexString.isEmpty())) {
            return null;
        }

        // The size is rounded up, so "ABC" gets 2 bytes, and the padding below keeps the character
        // indexes in range for that last byte.
        byte[] bArray = new byte[(hexString.length() + 1) / 2];

        // An odd length gets a trailing '0', so the last digit becomes a high nibble: "ABC"
        // decodes to {0xAB, 0xC0}.
        if ((hexString.length() & 1) == 1) {
            hexString += "0";
        }
        for (int j = 0; j < bArray.length; j++) {
            // The even-index character supplies the high nibble and the odd-index one the low
            // nibble; characters that are not hex count as 0 here.
            bArray[j] = (byte) (hex2byte(hexString.charAt(j * 2 + 1)) | hex2byte(hexString
                    .charAt(j * 2)) << 4);
        }

        return bArray;
    }

    /**
     * @Method:hex2byte
     * @Description:Hex字符转换成字节类型
     */
    public static byte hex2byte(char ch) {
        byte result;

        //a(inclusive) and f(inclusive)之间的字符标识一个byte型数值的10~15
        if (ch <= 'f' && ch >= 'a') {
            result = (byte) (ch - 'a' + 10);
        } else if (ch <= 'F' && ch >= 'A') { //A(inclusive) and F(inclusive)之间的字符标识一个byte型数值的10~15
            result = (byte) (ch - 'A' + 10);
        } else if (ch <= '9' && ch >= '0') { //0(inclusive) and 9(inclusive)之间的字符标识一个byte型数值
            result = (byte) (ch - '0');
        } else {
            // Any character outside 0-9, a-f and A-F maps to 0, so callers cannot tell it apart
            // from '0'.
            result = 0;
        }

        return result;
    }

    private static char nibbleToHexChar(int i) {
        char res = '@';

        // Out-of-range input yields '@'; hex2Str masks each nibble to 0..15, so it never passes
        // such a value.
        if (i >= 0 && i <= 0x0F) {
            if (i >= 0 && i <= 9) {
                res = (char) (i + '0');
            } else {
                i -= 10;
                res = (char) (i + 'A');
            }
        }

        return res;
    }

    /**
     * @Method:hex2Str
     * @Description:字节数组转换为Hex字符串
     */
    public static String hex2Str(byte[] hex) {
        StringBuilder sSBuilder = new StringBuilder();

        for (int i = 0; i < hex.length; i++) {
            // Shifting then masking takes the high nibble without the sign bits a negative byte
            // would bring; for example (byte)0xA5 gives 0x0A and then 0x05, i.e. "A5".
            sSBuilder.append(nibbleToHexChar((hex[i] >> 4) & 0x0F));
            sSBuilder.append(nibbleToHexChar(hex[i] & 0x0F));
        }

        return sSBuilder.toString();
    }

    /**
     * @Method:ascii2Str
     * @Description:ASCII码转换成字符串
     */
    public static String ascii2Str(byte[] ascii) {
        String result = null;

        try {
            // Decodes the bytes as UTF-8 text; the method returns null only if this decode throws
            // UnsupportedEncodingException.
            result = new String(ascii, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @Method:hexString2ByteArray
     * @Description:HexString转Hex
     */
    public static byte[] hexString2ByteArray(String hexSting) {
        byte[] hexChars = null;

        if (hexSting != null) {
            // Odd-length input leaves the result null, as does null input; empty input gives a
            // zero-length array.
            if (hexSting.length() % 2 == 0) {
                hexChars = new byte[hexSting.length() / 2];
                for (int i = 0; i < hexSting.length() / 2; i++) {
                    char tempChar1 = hexSting.charAt(i * 2);
                    char tempChar2 = hexSting.charAt(i * 2 + 1);
                    byte tempByte1 = hexChar2Byte(tempChar1);
                    byte tempByte2 = hexChar2Byte(tempChar2);
                    // hexChar2Byte returns -1 for a non-hex character, which makes the whole
                    // result null rather than a partial array.
                    if ((tempByte1 < 0) || (tempByte2 < 0)) {
                        return null;
                    } else {
                        // For example 'F','F' gives (15 << 4) + 15 = 255, stored as byte -1.
                        hexChars[i] = (byte) ((tempByte1 << 4) + tempByte2);
                    }
                }
            }
        }

        return hexChars;
    }

    /**
     * @Method:hexChar2Byte
     * @Description:Hex char转换为字节类型 byte
     */
    public static byte hexChar2Byte(char ch) {
        // -1 marks a non-hex character; hexString2ByteArray checks for it.
        byte b = -1;

        if ((ch >= '0') && (ch <= '9')) {
            b = (byte) (ch - '0');
        } else if ((ch >= 'a') && (ch <= 'f')) {
            b = (byte) (ch - 'a' + 10);
        } else if ((ch >= 'A') && (ch <= 'F')) {
            b = (byte) (ch - 'A' + 10);
        }

        return b;
    }

    /**
     * @Method:merage
     * @Description:字节数组聚合
     */
    public static byte[] merage(byte[]... l) {
        int totalLength = 0;

        // A first pass checks for null elements and totals the lengths, so the exception comes
        // before any allocation; calling with no arguments gives an empty array.
        for (int i = 0; i < l.length; ++i) {
            if (l[i] == null) {
                throw new IllegalArgumentException("");
            }
            totalLength += l[i].length;
        }
        byte[] newByte = new byte[totalLength];

        int copyLength = 0;
        // Copies each array in argument order, with copyLength as the next write offset.
        for (byte[] aL : l) {
            System.arraycopy(aL, 0, newByte, copyLength, aL.length);
            copyLength += aL.length;
        }

        return newByte;

    }

    /**
     * @Method:subBytes
     * @Description:截取字节数组
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = null;

        // A negative begin, or one at or past the end, returns null; src must not be null.
        if ((begin >= 0) && (src.length > begin)) {
            // A negative count, or one running past the end, is clamped to the rest of the array;
            // for example length 10, begin 4, count 20 copies 6 bytes.
            if ((count < 0) || (src.length < (begin + count))) {
                count = src.length - begin;
            }
            bs = new byte[count];
            System.arraycopy(src, begin, bs, 0, count);
        }
        return bs;
    }

    /**
     * @Method:byteArray2HexString
     * @Description:バイト配列をHEX文字列に変換する.
     */
    public static String byteArray2HexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // %02x applied to a Byte prints its unsigned two-digit value, so -1 gives "ff"; the
            // output is lower case.
            sb.append(String.format("%02x", b[i]));
        }

        return sb.toString();
    }

    /**
     * @Method:toInt
     * @Description:バイト配列を数値に変換する
     */
    public static final int toInt(byte[] buf) {
        // Reads the whole array as one big-endian number.
        return toInt(buf, 0, buf.length);
    }

    /**
     * @Method:toInt
     * @Description:バイト配列を数値に変換する
     */
    public static final int toInt(byte[] buf, int start, int length) {
        int ret = 0;

        for (int i = 0; i < length; i++) {
            // Big-endian order: the first byte gets the largest shift, so {0x01, 0x02} gives (1 <<
            // 8) | 2 = 258; getUnsignedInt keeps negative bytes from setting high bits.
            ret |= getUnsignedInt(buf[start + i]) << (8 * (length - 1 - i));
        }

        return ret;
    }

    /**
     * @Method:getUnsignedInt
     * @Description:数値に変換する
     */
    public static final int getUnsignedInt(byte b) {
        // The mask removes sign extension, mapping byte -1 to 255.
        return ((int) b) & 0xff;
    }

    /**
     * @Method:toBCDDataBytes
     * @Description:バイト配列に変換する
     */
    public static byte[] toBCDDataBytes(String str) {
        if (str == null) {
            return null;
        }

        // Odd length or any non-digit yields null; "1234" packs to {0x12, 0x34}, two digits per
        // byte with the first in the high nibble.
        if (str.length() % 2 != 0) {
            return null;
        }

        byte[] ret = new byte[str.length() / 2];

        for (int i = 0; i < ret.length; i++) {
            String temp = str.substring(2 * i, 2 * i + 2);
            if (temp.charAt(0) < '0' || temp.charAt(0) > '9') {
                return null;
            }
            if (temp.charAt(1) < '0' || temp.charAt(1) > '9') {
                return null;
            }
            ret[i] = (byte) (((temp.charAt(0) - '0') << 4) | (temp.charAt(1) - '0'));
        }

        return ret;
    }

}
