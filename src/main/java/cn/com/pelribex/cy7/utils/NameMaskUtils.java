package cn.com.pelribex.cy7.utils;

/**
 * Masks a member's personal data for receipts: the name keeps its first character
 * ("张三丰" gives "张**"), the mobile number its first three and last four digits.
 */
public class NameMaskUtils {

    public static String mask(String name) {
        return maskName(name);
    }

    public static String maskName(String name) {
        if (name == null || name.length() <= 1) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    public static String maskMobile(String mobile) {
        return StringUtils2.maskPhone(mobile);
    }
}
