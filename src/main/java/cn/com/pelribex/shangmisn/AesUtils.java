/*
 * Encrypts bytes with AES/ECB/PKCS5Padding and uses the password bytes directly as the key, so
 * they must be 16, 24 or 32 bytes or init throws. The string overload encodes both arguments as
 * UTF-8.
 */
package cn.com.pelribex.shangmisn;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 商米AES加密工具类
 */
public class AesUtils {

    public static byte[] encrypt(String str, String password) throws Exception {
        return encrypt(str.getBytes("UTF-8"), password.getBytes("UTF-8"));
    }

    public static byte[] encrypt(byte[] byteContent, byte[] password) throws Exception {
        SecretKeySpec key = new SecretKeySpec(password, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(byteContent);
    }

}
