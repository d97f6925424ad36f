/*
 * Thin wrappers over Apache Commons Codec Base64 that convert between bytes and strings using the
 * platform default charset.
 */
package cn.com.pelribex.cy7.http.pay;

/**
 * Base64 工具类
 */
public class Base64Util {

	public static byte[] decode(String src) {

		return org.apache.commons.codec.binary.Base64.decodeBase64(src.getBytes());
	}

	public static String encode(byte[] src) {
		return new String(org.apache.commons.codec.binary.Base64.encodeBase64(src));
	}
}
