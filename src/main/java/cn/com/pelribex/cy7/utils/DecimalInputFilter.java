/*
 * An EditText input filter that accepts digits and at most one decimal point, limits the digits
 * after the point, and rejects values above the int maximum. filter returns "" to drop the
 * inserted text, the replaced slice of dest to leave the field unchanged, or the inserted text to
 * accept it.
 */
package cn.com.pelribex.cy7.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    /**
     * This field is static, so the count passed to any constructor applies to every instance.
     */
    private static int decimalPlaces = 2;

    public DecimalInputFilter() {
        super();
    }

    public DecimalInputFilter(int decimalPlaces) {
        this();
        this.decimalPlaces = decimalPlaces;
    }

    /**
     * Matches digits with an optional single point, and also matches "." alone.
     */
    Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence tmpSrc = source.toString();
        String destStr = dest.toString();
        String newStr = tmpSrc.toString();

        if (TextUtils.isEmpty(newStr)) {
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        // 已经存在小数点的情况下，只能输入小数
        if (destStr.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (newStr.contains(".")) {
                    return "";
                }
                // 验证小数位精度是否正确
                if ((dstart - destStr.indexOf(".")) > decimalPlaces) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {  //未输入小数点的情况下，可以输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                //首位不能输入小数点
                if (".".equals(source) && TextUtils.isEmpty(destStr)) {
                    return "";
                }
            }
        }
        //限制输入值不超过 int 的最大值
        double sumText = Double.parseDouble(destStr + newStr);
        if (sumText > 2147483647) {
            return dest.subSequence(dstart, dend);
        }
        return newStr;
    }
}
