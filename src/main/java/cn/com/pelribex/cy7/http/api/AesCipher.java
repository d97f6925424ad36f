/*
 * Encrypts strings with AES under a key supplied as Base64 text and returns the ciphertext as
 * URL-safe Base64. The constructor decodes the key once, and encrypt reuses the single Cipher for
 * every call.
 */
package cn.com.pelribex.cy7.http.api;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private org.apache.commons.codec.binary.Base64 aesHelper;
    private SecretKey secretKey;
    private byte[] salt = new byte[0];
    private Cipher cipher;

    public AesCipher(String key) {
        try {
            aesHelper = new org.apache.commons.codec.binary.Base64(32, salt, true);

            byte[] newKey = aesHelper.decode(key);
            secretKey = new SecretKeySpec(newKey, "AES");
            // The bare name "AES" leaves the mode and padding to the provider's defaults.
            cipher = Cipher.getInstance("AES");
        } catch (Throwable e) {
             Log.e("errors", e.toString());
             throw new IllegalArgumentException(e);
        }
    }

    /**
     * 加密
     * @param data 需要加密的数据
     * @throws Exception
     */
    public synchronized String encrypt(String data) throws Exception {
        // Synchronized because init and doFinal on the shared Cipher must not interleave between
        // threads.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] dataBytes = data.getBytes();
        byte[] eTextBytes = cipher.doFinal(dataBytes);

        return new String(aesHelper.encode(eTextBytes));
    }

}
