/*
 * Encodes bytes as standard Base64 text using Apache Commons Codec.
 */
package cn.com.pelribex.shangmisn;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64编码工具类
 */
public class Base64Utils {

    public static String toString(byte[] str) {
        return new String(Base64.encodeBase64(str));
    }

}
