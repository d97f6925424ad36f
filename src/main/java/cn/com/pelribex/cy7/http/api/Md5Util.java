/*
 * Hex MD5 helpers whose digest covers the string's UTF-8 bytes followed by the salt's. Any failure
 * yields an empty string.
 */
package cn.com.pelribex.cy7.http.api;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String string) {
        return md5WithSalt(string, "");
    }

    public static String md5WithSalt(String string, String salt) {
        byte[] hash;
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(string.getBytes("UTF8"));
            StringBuilder hex = new StringBuilder(32);
            hash = m.digest(salt.getBytes("UTF8"));
            for (int toB : hash) {
                // Because & binds before |, byte 0x0A becomes 0xFFFFFF0A, which prints as
                // "ffffff0a", and substring(6) keeps "0a". Each byte therefore gives exactly two
                // lowercase hex digits.
                hex.append(Integer.toHexString(0xFF & toB | 0xFFFFFF00).substring(6));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
             Log.e("errors", e.toString());
        } catch (Exception e) {
             Log.e("errors", e.toString());
        }

        return "";
    }
}
