/*
 * Formats doubles and numeric strings for display with DecimalFormat patterns. The fixed methods
 * always print the set number of decimals. The trimmed methods round first and then drop trailing
 * zeros. The Auto variants use three decimals when AppPrefs reports quick mode without Xjd or
 * SuShi mode, and two otherwise.
 */
package cn.com.pelribex.cy7.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字格式化输出
 */
public class NumberFormatUtils {

    /**
     * 格式化数字，四舍五入，输出字符串
     */
    public static String formatTwoDecimals(Double value) {
        // Always prints two decimals and at least one integer digit, e.g. 3 becomes "3.00";
        // DecimalFormat's default HALF_EVEN rounding turns 0.125 into "0.12".
        return new DecimalFormat("####0.00").format(value) + "";
    }

    /**
     * 格式化数字，四舍五入，输出字符串
     */
    public static String formatOneDecimal(Double value) {
        DecimalFormat decimalFormat = new DecimalFormat("####0.0");
        String strValue = decimalFormat.format(value);
        // Strips a zero tenth only, e.g. 5.0 becomes "5" while 5.25 rounds HALF_EVEN to "5.2" and
        // keeps it.
        if (strValue.endsWith(".0")) {
            strValue = strValue.substring(0, strValue.indexOf("."));
        }
        return strValue;
    }

    /**
     * 格式化数字，四舍五入，输出字符串（双击/极速模式则保留三位小数）
     */
    public static String formatAuto(Double value) {
        if (AppPrefs.isQuickModel() && !AppPrefs.isXjdModel() && !AppPrefs.isSuShiModel()) {//双击/极速模式则保留三位小数
            return formatThreeDecimalsTrimmed(value);
        } else {
            return formatTwoDecimalsTrimmed(value);
        }
    }

    /**
     * 格式化小数,保留最小位数，（去掉整形区补充的0，保留小数部分）
     */
    public static String formatTwoDecimalsTrimmed(Double value) {
        try {

            // new BigDecimal(value) uses the exact binary value. It is rounded to two decimals,
            // parsed back, and reprinted with optional decimals, so 3.10 becomes "3.1" and 3.00
            // becomes "3". A null value or NaN throws inside the try, and "0" is returned.
            Double roundValue = Double.parseDouble(new DecimalFormat("####0.00").format(new BigDecimal(value)));
            DecimalFormat df = new DecimalFormat("###.##");
            return df.format(roundValue);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 格式化小数,保留最小位数，（去掉整形区补充的0，保留小数部分）极速/双击模式保留3位小数
     */
    public static String formatThreeDecimalsTrimmed(Double value) {
        try {
            // Works like the two-decimal version with three decimals, so 2.500 becomes "2.5".
            Double roundValue = Double.parseDouble(new DecimalFormat("####0.000").format(new BigDecimal(value)));
            DecimalFormat df = new DecimalFormat("###.###");
            return df.format(roundValue);
        } catch (Exception e) {
            return "0";
        }

    }

    /**
     * 格式化小数,保留最小位数，（去掉整形区补充的0，保留小数部分）
     */
    public static String formatStringAuto(String value) {
        if (AppPrefs.isQuickModel() && !AppPrefs.isXjdModel() && !AppPrefs.isSuShiModel()) {//双击/极速模式则保留三位小数
            return formatStringThreeDecimals(value);
        } else {
            return formatStringTwoDecimals(value);
        }
    }

    /**
     * 格式化小数,保留最小位数，（去掉整形区补充的0，保留小数部分）
     */
    public static String formatStringTwoDecimals(String value) {
        DecimalFormat df = new DecimalFormat("###.##");
        // The string is trimmed, then read as BigDecimal; a non-numeric or null string throws here
        // because there is no catch, unlike the Double variants.
        return df.format(new BigDecimal(value.trim()));
    }

    /**
     * 格式化小数,保留最小位数，（去掉整形区补充的0，保留小数部分）
     * 极速/双击模式保留3位小数
     */
    public static String formatStringThreeDecimals(String value) {
        DecimalFormat df = new DecimalFormat("###.###");
        return df.format(new BigDecimal(value.trim()));
    }

    /**
     * 格式化金额
     */
    public static String formatMoney(Double value) {
        // Prints with the same pattern as formatTwoDecimals.
        return new DecimalFormat("####0.00").format(value)+"";
    }
}
