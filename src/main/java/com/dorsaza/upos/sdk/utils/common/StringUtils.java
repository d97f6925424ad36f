/*
 * Converts hex and decimal digit strings into packed bytes, checks for all-digit text, lays
 * characters into a display mask, and formats the current time. hex2Bytes and bcd2Bytes share one
 * loop shape. An even index writes a high nibble and the next index ORs in the low one.
 * hexCharToInt or decCharToInt returns -1 to reject the whole string.
 */
package com.dorsaza.upos.sdk.utils.common;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * StringUtils操作.
 */
public class StringUtils implements PrinterSdkProvider {
    /**
     * @Method:hexCharToInt
     * @Description:Hex字符转换为10进制
     */
    private static int hexCharToInt(char c) {
        if ((c >= '0') && (c <= '9')) {
            return c - '0';
        }
        if ((c >= 'a') && (c <= 'f')) {
            return c - 'a' + 10;
        }
        if ((c >= 'A') && (c <= 'F')) {
            return c - 'A' + 10;
        }

        // -1 marks a non-hex character for hex2Bytes.
        return -1;
    }

    /**
     * @Method:hex2Bytes
     * @Description:Hex字符串转换成字节数组
     */
    public static byte[] hex2Bytes(String s) {

        if (s == null) {
            return null;
        }

        // An odd length is padded with '0', so "ABC" gives {0xAB, 0xC0}; any non-hex character
        // returns null, and empty input returns an empty array.
        if ((s.length() % 2) != 0) {
            s += "0";
        }

        int length = s.length();
        byte[] bs = new byte[length / 2];
        int val;

        for (int i = 0; i < length; i++) {
            val = hexCharToInt(s.charAt(i));
            if (val < 0) {
                return null;
            }

            if ((i % 2) == 0) {
                bs[i / 2] = (byte) (val << 4);
            } else {
                // The int result of the & is cast back to byte by the compound |=.
                bs[i / 2] |= (byte) val & 0x0f;
            }
        }

        return bs;
    }

    /**
     * @Method:decCharToInt
     * @Description:dec char转换为10进制
     */
    private static int decCharToInt(char c) {
        if ((c >= '0') && (c <= '9')) {
            return c - '0';
        }

        return -1;
    }

    /**
     * @Method:bcd2Bytes
     * @Description:bcd码转换字节类型
     */
    public static byte[] bcd2Bytes(String s) {

        if (s == null) {
            return null;
        }

        // Uses the same padding as hex2Bytes, so "123" gives {0x12, 0x30}; non-digits give null.
        if ((s.length() % 2) != 0) {
            s += "0";
        }

        int length = s.length();
        byte[] bs = new byte[length / 2];
        int val;

        for (int i = 0; i < length; i++) {
            val = decCharToInt(s.charAt(i));
            if (val < 0) {
                return null;
            }

            if ((i % 2) == 0) {
                bs[i / 2] = (byte) (val << 4);
            } else {
                bs[i / 2] |= (byte) val & 0x0f;
            }
        }

        return bs;
    }

    /**
     * @Method:isDecStr
     * @Description:字符串是否全为十进制数字字符？
     */
    public static boolean isDecStr(String s) {
        // Null gives false, but an empty string passes as true.
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                if (decCharToInt(s.charAt(i)) < 0) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * @Method:formatString
     * @Description:字符串格式化
     */
    public static String formatString(String inputStr, String formatStr, boolean leftAlign) {
        StringBuilder retStr = new StringBuilder();
        int j = 0;

        // Left alignment walks the mask from the start, filling each X or x with the next input
        // character and copying other characters as they are. It stops as soon as the input is
        // used up, so "123" in "XX-XX" gives "12-3".
        if (leftAlign) {
            for (int i = 0; i < formatStr.length(); i++) {
                if (j >= inputStr.length()) {
                    break;
                }

                char tempChar = formatStr.charAt(i);

                if ((tempChar == 'X') || (tempChar == 'x')) {
                    retStr.append(inputStr.charAt(j));
                    j++;
                } else {
                    retStr.append(tempChar);
                }

            }
        } else {
            // Right alignment walks both strings from the end and prepends, stopping when either
            // runs out. So "123" in "XX-XX" gives "1-23", and the mask's first X is never reached.
            j = formatStr.length() - 1;
            int k = inputStr.length() - 1;
            while ((j >= 0) && (k >= 0)) {
                char tempChar = formatStr.charAt(j);

                if ((tempChar == 'X') || (tempChar == 'x')) {
                    retStr.insert(0, inputStr.charAt(k));
                    k--;
                } else {
                    retStr.insert(0, tempChar);
                }
                j--;
            }

        }
        return retStr.toString();
    }

    /**
     * @Method:getSystemTime
     * @Description:システム時刻を取得する.
     */
    public static String getSystemTime() {
        //设置显示格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss:SSS");
        // java.sql.Date extends java.util.Date and keeps the full millisecond time, so the hour,
        // minute, second and millisecond fields print from it. The formatter is created per call,
        // so no SimpleDateFormat instance is shared between threads.
        Date date = new Date(System.currentTimeMillis());

        return format.format(date);
    }
}
