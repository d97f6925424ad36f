/*
 * Encrypts data with an RSA public key given as Base64 X.509 text. Input is split into chunks that
 * each fit one PKCS#1 v1.5 operation, and the resulting cipher blocks are concatenated.
 */
package cn.com.pelribex.cy7.http.pay;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Rsa加密工具类
 */
public class RsaCrypto {
	// 1024位的证书，加密时最大支持117个字节(而解密时则要把128*8的密文全部解出来)，解密时可以全部。
	private static final int MAX_ENCRYPT_BLOCK = 117; // 最大加密块


	/**
	 * Each chunk yields one modulus-sized block; a 1024-bit key gives 128 bytes per chunk. Empty
	 * data skips the loop and returns an empty array.
	 */
	public static byte[] encrypt(byte[] data,String key) throws Exception {
		ByteArrayOutputStream out = null;
		try {
			// 对公钥解码
			byte[] publicKeyBytes =Base64Util.decode(key);
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(
					publicKeyBytes);
			KeyFactory keyFactory = KeyFactory
					.getInstance("RSA");
			PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
			// 对数据加密
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			int inputLen = data.length;
			out= new ByteArrayOutputStream();
			int offSet = 0;
			byte[] cache;
			int i = 0;
			// 对数据分段加密
			while (inputLen - offSet > 0) {
				if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
					cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
				} else {
					cache = cipher.doFinal(data, offSet, inputLen - offSet);
				}
				out.write(cache, 0, cache.length);
				i++;
				// The offset is recomputed from the block count rather than incremented, which
				// gives the same positions.
				offSet = i * MAX_ENCRYPT_BLOCK;
			}
			return out.toByteArray();
		}finally {
			try {
				if(out!=null)out.close();
			} catch (IOException e) {
				Log.e("errors", e.toString());
			}
		}
	}
}
