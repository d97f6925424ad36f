/*
 * Wraps the JCE DES and triple-DES (DESede) ciphers in ECB mode without padding, taking keys and
 * data as hex text or raw bytes and converting them with ByteUtils. The methods that return hex
 * all give lower-case text from byteArray2HexString. Except in decryptDesEde, which throws,
 * checked cipher exceptions are printed and turn into a null return, so callers must test for
 * null. encryptDesEdeMode and decryptDesEdeMode use u8Mode to choose between raw-byte DES and the
 * hex-text DESede helpers. decryptDesEde builds its key through a SecretKeyFactory, stretching
 * short keys with expandTo24ByteKey first.
 */
package com.dorsaza.upos.sdk.utils.common;


import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto文字列変換処理.
 */
public class CryptoUtils {

    /**
     * @Method:encryptDesEdeHex
     * @Description:DESEDE后返回Hex字符
     */
    public static String encryptDesEdeHex(String desEdeKeyStr, String srcDataStr) {
        // The key comes from hex text. Odd-length or non-hex key text gives null here, and
        // SecretKeySpec then throws IllegalArgumentException, which the catches below do not
        // cover.
        byte[] desEdeKeyByte = ByteUtils.hexString2ByteArray(desEdeKeyStr);
        Key key = new SecretKeySpec(desEdeKeyByte, "DESede");
        String tempStr = srcDataStr;

        try {
            // The byte count (half the hex length) modulo the 8-byte DES block size.
            long div = srcDataStr.length() / 2 % 8;

            // 数据长度不是8字节的整数倍时补足
            if (div != 0) {
                // Pads with hex '0' characters up to the next block. For example 10 hex chars = 5
                // bytes, so div is 5 and cnt is 3; len = 3 * 2 = 6, and "000000" is appended to
                // reach 16 chars (8 bytes).
                long cnt = 8 - div;
                long len = (cnt * 2) + srcDataStr.length() - srcDataStr.length();
                char[] tempChar = new char[(int) len];

                // A new char array is all '\0', so the replace gives a run of '0' characters of
                // that length.
                String addStr = new String(tempChar).replace('\0', '0');
                tempStr = tempStr + addStr;
            }
            // NoPadding accepts only whole 8-byte blocks, which is why the data was padded above.
            Cipher c1 = Cipher.getInstance("DESede/ECB/NoPadding");
            c1.init(Cipher.ENCRYPT_MODE, key);

            // Non-hex data text makes this null.
            byte[] dataByte = ByteUtils.hexString2ByteArray(tempStr);
            byte[] retByte = c1.doFinal(dataByte);
            return ByteUtils.byteArray2HexString(retByte);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @Method:encryptDesEdeHexKey
     * @Description:DESEDE加密后返回Hex字符
     */
    public static String encryptDesEdeHexKey(String desEdeKeyStr, byte[] key_byte) {
        // Key handling matches encryptDesEdeHex, but the data is raw bytes and is not padded. Its
        // length must be a multiple of 8, or doFinal throws IllegalBlockSizeException and null is
        // returned.
        byte[] desEdeKeyByte = ByteUtils.hexString2ByteArray(desEdeKeyStr);
        Key key = new SecretKeySpec(desEdeKeyByte, "DESede");

        try {
            Cipher c1 = Cipher.getInstance("DESede/ECB/NoPadding");
            c1.init(Cipher.ENCRYPT_MODE, key);

            byte[] retByte = c1.doFinal(key_byte);
            return ByteUtils.byteArray2HexString(retByte);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @Method:encryptDesEdeBytes
     * @Description:DESEDE后返回字符 byte
     */
    public static String encryptDesEdeBytes(byte[] desEdeKeyByte, byte[] srcDataByte) {
        // The key is given as raw bytes, and the data must already be whole 8-byte blocks.
        Key key = new SecretKeySpec(desEdeKeyByte, "DESede");

        try {
            Cipher c1 = Cipher.getInstance("DESede/ECB/NoPadding");
            c1.init(Cipher.ENCRYPT_MODE, key);

            byte[] dataByte = srcDataByte;
            byte[] retByte = c1.doFinal(dataByte);
            return ByteUtils.byteArray2HexString(retByte);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @Method:decryptDesEdeHex
     * @Description:解密Hex字符串
     */
    public static String decryptDesEdeHex(String desEdeKeyStr, String srcDataStr) {
        // Reverses encryptDesEdeHex for a hex key and hex ciphertext; zero padding added before
        // encryption stays in the output as trailing "00" pairs.
        byte[] desEdeKeyByte = ByteUtils.hexString2ByteArray(desEdeKeyStr);
        Key key = new SecretKeySpec(desEdeKeyByte, "DESede");

        try {
            Cipher c1 = Cipher.getInstance("DESede/ECB/NoPadding");
            c1.init(Cipher.DECRYPT_MODE, key);

            byte[] dataByte = ByteUtils.hexString2ByteArray(srcDataStr);
            byte[] retByte = c1.doFinal(dataByte);
            return ByteUtils.byteArray2HexString(retByte);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @Method:decryptDesEdeHexData
     * @Description:解密hex字符串Hex
     */
    public static String decryptDesEdeHexData(byte[] desEdeKeyByte, String srcDataStr) {
        // Same as decryptDesEdeHex, but the key is raw bytes.
        Key key = new SecretKeySpec(desEdeKeyByte, "DESede");

        try {
            Cipher c1 = Cipher.getInstance("DESede/ECB/NoPadding");
            c1.init(Cipher.DECRYPT_MODE, key);

            byte[] dataByte = ByteUtils.hexString2ByteArray(srcDataStr);
            byte[] retByte = c1.doFinal(dataByte);
            return ByteUtils.byteArray2HexString(retByte);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @Method:encryptDes
     * @Description:字节类型数据进行加密操作
     */
    public static byte[] encryptDes(byte[] encrypKey, byte[] oriData) {
        String alg = "DES";
        String NoPadding;
        SecretKey key;
        NoPadding = "DES/ECB/NoPadding";
        // Builds a single-DES key from raw bytes. With NoPadding the data length must be a
        // multiple of 8; a key or length failure yields null.
        key = new SecretKeySpec(encrypKey, alg);
        byte[] output;

        try {
            Cipher c1 = Cipher.getInstance(NoPadding);
            c1.init(Cipher.ENCRYPT_MODE, key);
            output = c1.doFinal(oriData);

            return output;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @Method:decryptDes
     * @Description:解密des
     */
    public static byte[] decryptDes(byte[] decrypKey, byte[] oriData) {
        String Algorithm = "DES";
        byte[] retbyte;
        SecretKey key;
        String NoPadding = "DES/ECB/NoPadding";
        // Mirror of encryptDes in DECRYPT_MODE: decrypting encryptDes output with the same key
        // gives back the original blocks.
        key = new SecretKeySpec(decrypKey, Algorithm);

        try {
            Cipher c1 = Cipher.getInstance(NoPadding);
            c1.init(Cipher.DECRYPT_MODE, key);
            retbyte = c1.doFinal(oriData);

            return retbyte;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @Method:sha1
     * @Description:简单消息摘要算法
     */
    public static byte[] sha1(byte[] inBuf) { //簡単メッセージダイジェストアルゴリズム(SHA-1)
        MessageDigest sha1 = null;
        try {
            // Returns null when no SHA-1 provider exists; otherwise the digest is 20 bytes.
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        sha1.update(inBuf);

        return sha1.digest();
    }

    /**
     * @Method:encryptDesEdeMode
     * @Description:DES或DESEDE解密
     */
    public static byte[] encryptDesEdeMode(byte[] desEDeKey, byte[] str, int u8Mode) {
        byte[] dataByte = null;

        // Mode 0 decrypts with single DES on the raw key and data bytes; any other value takes the
        // DESede path.
        if (u8Mode == 0) { //DES解密
            dataByte = decryptDes(desEDeKey, str);
        } else { //DESEDE解密
            String dataStr = null;
            String desEDeKeyStr = null;
            String srcDataStr = null;

            try {
                // On this path the key and data bytes are read as UTF-8 text that must hold hex
                // digits, not raw key or cipher bytes.
                desEDeKeyStr = new String(desEDeKey, "UTF-8");
                srcDataStr = new String(str, "UTF-8");
                dataStr = decryptDesEdeHex(desEDeKeyStr, srcDataStr);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (dataStr != null) {
                // Returns the bytes of the lower-case hex text, encoded with the platform default
                // charset, rather than the decrypted bytes themselves.
                dataByte = dataStr.getBytes();
            }
        }

        return dataByte;
    }

    /**
     * @Method:decryptDesEdeMode
     * @Description:des与desede加密
     */
    public static byte[] decryptDesEdeMode(byte[] desEDeKey, byte[] str, int u8Mode) {
        byte[] dataByte = null;

        // Mode 0 encrypts with single DES on raw bytes; any other value encrypts with DESede.
        if (u8Mode == 0) { //DES加密
            dataByte = encryptDes(desEDeKey, str);
        } else { //DESEDE加密
            String dataStr = null;
            String desEDeKeyStr = null;

            try {
                // Only the key is treated as hex text; the data stays raw bytes and must be whole
                // 8-byte blocks.
                desEDeKeyStr = new String(desEDeKey, "UTF-8");
                dataStr = encryptDesEdeHexKey(desEDeKeyStr, str);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (dataStr != null) {
                // As in encryptDesEdeMode, the result is the bytes of the hex text, not the raw
                // ciphertext.
                dataByte = dataStr.getBytes();
            }
        }

        return dataByte;
    }

    /**
     * @Method:decryptDesEde
     * @Description:DESEDE加密,密钥不足24字节时先扩展
     */
    public static byte[] decryptDesEde(byte[] textBytes, byte[] keyBytes) throws Exception {
        // Keys under 24 bytes are stretched; expandTo24ByteKey turns a 16-byte key K1 K2 into K1
        // K2 K1.
        if (keyBytes.length < 24) {
            keyBytes = expandTo24ByteKey(keyBytes);
        }
        Key key = toDesEdeKey(keyBytes);
        // "DESede" alone uses the provider's default mode and padding, unlike the explicit
        // ECB/NoPadding transformations elsewhere in this class.
        Cipher cipher = Cipher.getInstance("DESede");
        // Mode 1 is Cipher.ENCRYPT_MODE, so this call encrypts.
        cipher.init(1, key);

        return cipher.doFinal(textBytes);
    }

    /**
     * @Method:toDesEdeKey
     * @Description:生成DESEDE密钥
     */
    private static final Key toDesEdeKey(byte[] key) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key and throws InvalidKeyException when
        // fewer are given.
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");

        return keyFactory.generateSecret(dks);
    }

    /**
     * @Method:expandTo24ByteKey
     * @Description:在密钥后追加其前8字节
     */
    public static byte[] expandTo24ByteKey(byte[] keyBytes) {
        // Copies the key's first 8 bytes; a key shorter than 8 bytes makes get throw
        // BufferUnderflowException.
        byte[] tmp = new byte[8];
        ByteBuffer bb = ByteBuffer.wrap(keyBytes);
        bb.get(tmp);
        ((Buffer) bb).clear();
        // A fresh 24-byte buffer receives the whole key and then those 8 bytes, so a 16-byte key
        // K1 K2 becomes K1 K2 K1. A key longer than 16 bytes overflows the buffer and throws
        // BufferOverflowException.
        bb = ByteBuffer.allocate(24);
        bb.put(keyBytes, 0, keyBytes.length);
        bb.put(tmp);
        ((Buffer) bb).flip();
        // array() returns the backing array, which is always 24 bytes long whatever flip set;
        // positions that were not written stay zero.
        byte[] key24 = bb.array();

        ((Buffer) bb).clear();

        return key24;
    }
}
