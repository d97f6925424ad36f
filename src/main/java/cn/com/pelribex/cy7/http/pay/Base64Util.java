package cn.com.pelribex.cy7.http.pay;

/**
 * Base64 工具类
 */
public class Base64Util {

	public static byte[] decode(String src) {

		return com.b.a.a.a.a_2.b(src.getBytes());
	}

	public static String encode(byte[] src) {
		return new String(com.b.a.a.a.a_2.a(src));
	}
}
