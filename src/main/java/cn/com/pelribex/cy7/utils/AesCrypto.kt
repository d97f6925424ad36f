/*
 * Encrypts text or bytes with AES under a key from the caller. The string overload turns both data
 * and key into UTF-8 bytes and passes them to the byte overload, which does the work.
 */
package cn.com.pelribex.cy7.utils

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AesCrypto {

    companion object {
        val algorithm = "AES"
        val charset: Charset = Charsets.UTF_8

        @Throws(Exception::class)
        fun encrypt(data: String, key: String): ByteArray {
            return encrypt(data.toByteArray(charset), key.toByteArray(charset))
        }

        @Throws(Exception::class)
        fun encrypt(data: ByteArray, key: ByteArray): ByteArray {
            // The key must be 16, 24 or 32 bytes long, for example a 16-character ASCII key, or
            // cipher.init throws.
            val keySpec = SecretKeySpec(key, algorithm)
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            // PKCS5 padding rounds up to the next 16-byte block: 5 bytes of input give 16, and 16
            // give 32.
            return cipher.doFinal(data)
        }
    }

}
