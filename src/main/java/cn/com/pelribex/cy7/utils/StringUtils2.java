package cn.com.pelribex.cy7.utils;

import android.text.TextUtils;

import java.util.Collection;

public class StringUtils2 {

    /**
     * Hides the middle of a phone or card number: "13812345678" becomes "138****5678". Seven
     * characters or fewer are returned as they are.
     */
    public static String maskPhone(String number) {
        if (number == null || number.length() <= 7) {
            return number;
        }
        StringBuilder sb = new StringBuilder(number.substring(0, 3));
        for (int i = 3; i < number.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(number.substring(number.length() - 4)).toString();
    }

    /**
     * The text as an int, or {@code fallback} when it is none: empty, "2.5", a lone "." or a
     * number too long for an int.
     */
    public static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String join(Collection<?> items, char separator) {
        return TextUtils.join(String.valueOf(separator), items);
    }

    /**
     * Compares two dotted versions part by part as numbers, so "1.10.0" ranks above "1.9.2". A
     * part counts by its leading digits, and a missing part counts as 0.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(versionPart(x, i), versionPart(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*$", "") : "";
        return digits.isEmpty() ? 0L : Long.parseLong(digits);
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * Drops the leading zeros of a digit string, keeping one digit: "01250" gives "1250".
     */
    public static String getString(String digits) {
        String s = digits.replaceFirst("^0+", "");
        return s.isEmpty() ? "0" : s;
    }

    /**
     * A card code as read from the card, without the surrounding blanks.
     */
    public static String formatCardCode(String cardCode) {
        return cardCode == null ? null : cardCode.trim();
    }
}
