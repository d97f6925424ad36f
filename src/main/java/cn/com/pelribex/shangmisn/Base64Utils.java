package cn.com.pelribex.shangmisn;

import com.codec.binary.base64.util.Base64Encoder;

/**
 * Base64编码工具类
 */
public class Base64Utils {

    public static String toString(byte[] str) {
        return new String(Base64Encoder.encode(str));
    }

}
