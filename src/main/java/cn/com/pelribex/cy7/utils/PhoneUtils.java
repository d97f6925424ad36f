/*
 * isPhoneNumber accepts any 11-character string starting with "1" without checking for digits, and
 * validatePhone turns PhoneValidator's "YES" result into null.
 */
package cn.com.pelribex.cy7.utils;

import android.text.TextUtils;

public class PhoneUtils {

  public static boolean isPhoneNumber(String phone) {
    return !TextUtils.isEmpty(phone)
        && phone.length() == 11
        && phone.startsWith("1");
  }

  // 校验通过时返回 null，否则返回校验结果
  public static String validatePhone(String phone) {
    String validate = PhoneValidator.validate(phone);
    if ("YES".equals(validate)) {
      return null;
    } else {
      return validate;
    }
  }
}
