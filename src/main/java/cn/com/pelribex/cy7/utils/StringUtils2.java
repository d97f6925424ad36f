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

    public static String join(Collection<?> items, char separator) {
        return TextUtils.join(String.valueOf(separator), items);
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
