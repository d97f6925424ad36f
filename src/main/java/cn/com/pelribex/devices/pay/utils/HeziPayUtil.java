/*
 * Holds the app code and MD5 key as reassignable public static strings.
 */
package cn.com.pelribex.devices.pay.utils;

public class HeziPayUtil {


    /**
     * app 号
     */
    public static String heziAppCode = "YOUR_APP_CODE";
    /**
     * MD5 密钥
     */
    public static String heziMD5Key = "YOUR_MD5_KEY";
}
