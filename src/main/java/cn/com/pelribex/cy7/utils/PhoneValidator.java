package cn.com.pelribex.cy7.utils;

/**
 * Checks a resident ID card number: 15 digits, or 17 digits and a check character (digit or X)
 * that matches the weighted sum of the first 17 (GB 11643).
 */
public class PhoneValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @return "YES" for a valid number, otherwise the reason it is not
     */
    public static String validate(String idCard) {
        if (idCard == null || !(idCard.matches("\\d{15}") || idCard.matches("\\d{17}[0-9Xx]"))) {
            return "身份证号码应为15位数字或18位（末位可为X）";
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
                return "身份证号码校验位错误";
            }
        }
        return "YES";
    }
}
