/*
 * Pins down the two encodings used for online payment. AesCrypto's string form must equal
 * AES/ECB/PKCS5Padding under a fixed Base64 key and must round-trip through decryptString.
 * RsaCrypto must cut its input into blocks that a standard PKCS#1 RSA cipher can decrypt one at a
 * time with the matching private key.
 */
package cn.com.pelribex.cy7.http.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The online-pay format: AES body in the "data" field and the RSA-encrypted tcslKey header. */
public class PayCryptoTest {

    @Test
    public void aesBodyIsBase64OfAesEcbUnderTheSharedKeyAndDecryptsBack() throws Exception {
        // The non-ASCII store name checks that UTF-8 is used when encrypting and when decrypting.
        String json = "{\"orderid\":\"o-1\",\"money\":12.5,\"storeid\":\"门店\"}";
        String data = AesCrypto.encryptString(json);

        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                Base64.getDecoder().decode("ezBGRjFDNDU3LUZCMUMtNA=="), "AES"));
        assertEquals(json, new String(aes.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8));
        assertEquals(json, AesCrypto.decryptString(data));
    }

    @Test
    public void rsaHeaderIsEncryptedIn117ByteBlocksUnderTheBase64PublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte cipher blocks. PKCS#1 v1.5 padding takes 11 bytes of each
        // block, leaving at most 117 plaintext bytes.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // The 200 bytes need two blocks, 117 then 83 bytes, so the output is 2 × 128 = 256 bytes.
        byte[] plain = new byte[200];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) ('a' + i % 26);
        }

        byte[] sealed = RsaCrypto.encrypt(plain, Base64Util.encode(pair.getPublic().getEncoded()));

        assertEquals(256, sealed.length);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream opened = new ByteArrayOutputStream();
        // Each 128-byte block decrypts on its own, and joined in order they must give back all 200
        // bytes.
        opened.write(rsa.doFinal(sealed, 0, 128));
        opened.write(rsa.doFinal(sealed, 128, 128));
        assertArrayEquals(plain, opened.toByteArray());
    }
}
