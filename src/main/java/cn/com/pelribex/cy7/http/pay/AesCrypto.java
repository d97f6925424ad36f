/*
 * Symmetric AES helpers for the payment channel. The byte-array overloads do the cipher work, and
 * the string-key overloads first Base64-decode the key. encryptString and decryptString cover the
 * whole trip between plain text and Base64 ciphertext using one fixed Base64 key. Each call builds
 * a fresh Cipher, so calls share no state.
 */
package cn.com.pelribex.cy7.http.pay;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
	/**
	 * 解密
	 * 
	 * @param key
	 *            密钥
	 */
	public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
		// The decoded key length selects the AES variant. Any length other than 16, 24 or 32 bytes
		// makes init throw InvalidKeyException.
		SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
		// 数据解密
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		return cipher.doFinal(data);
	}

	public static byte[] decrypt(byte[] data, String key) throws Exception {
		byte[] k = Base64Util.decode(key);
		return decrypt(data, k);
	}

	/**
	 * 加密
	 * 
	 * @param key
	 *            密钥
	 */
	public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
		SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
		// 数据加密
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec);
		return cipher.doFinal(data);
	}

	public static byte[] encrypt(byte[] data, String key) throws Exception {
		byte[] k = Base64Util.decode(key);
		return encrypt(data, k);
	}
	public static String encryptString(String result) throws Exception {
		//先base64，再aes加密
		byte[] encrypt = encrypt(Base64Util.decode(Base64Util.encode(result.getBytes())),"ezBGRjFDNDU3LUZCMUMtNA==");
		String data = Base64Util.encode(encrypt);
		return data;
	}

	public static String decryptString(String responseString) throws Exception {
		byte[] decode = Base64Util.decode(responseString);
		byte[] decrypt = decrypt(decode, "ezBGRjFDNDU3LUZCMUMtNA==");
		// Decodes with the platform default charset, which matches getBytes() in encryptString.
		return new String(decrypt);
	}

}
