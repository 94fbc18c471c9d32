/*
 * Encrypts and decrypts strings with RSA using PKCS#1 v1.5 padding, with keys given as Base64
 * text: PKCS#8 for private keys and X.509 for public keys. encrypt cuts the plaintext into
 * 117-byte chunks, encrypts each one separately, concatenates the cipher blocks and Base64-encodes
 * them. decrypt Base64-decodes and splits the input at 256 bytes per block. Any failure is printed
 * and returned as null.
 */
package app.crypto;

import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {

    /**
     * Both key loaders read this to pick the KeyFactory algorithm, so changing it affects every
     * later key load.
     */
    public static String algorithm = "RSA";


    /**
     * 根据PEM字符串加载私钥信息
     */
    public static PrivateKey loadPrivateKey(String content)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The content must be Base64 of DER-encoded PKCS#8 bytes, or generatePrivate throws
        // InvalidKeySpecException.
        byte[] bytes = org.apache.commons.codec.binary.Base64.decodeBase64(content);
        PKCS8EncodedKeySpec ks = new PKCS8EncodedKeySpec(bytes);
        return KeyFactory.getInstance(algorithm).generatePrivate(ks);
    }

    /**
     * 根据DER字符串加载公钥信息
     */
    public static PublicKey loadPublicKey(String content)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The content must be Base64 of a DER-encoded X.509 SubjectPublicKeyInfo structure.
        byte[] bytes = org.apache.commons.codec.binary.Base64.decodeBase64(content);
        return KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(bytes));
    }

    /**
     * 使用公钥解密字符串
     */
    public static String decryptWithPublicKey(String content, String key) {
        // Passing false selects the public key, which pairs with data encrypted through encrypt
        // with usePrivateKey set to true.
        return decrypt(content, key, false);
    }

    /**
     * 使用公钥加密字符串
     */
    public static String encryptWithPublicKey(String content, String key) {
        return encrypt(content, key, false);
    }

    /**
     * RSA解密
     *
     * @param source        RSA加密数据
     * @param key           密钥
     * @param usePrivateKey 是否使用私钥
     * @return 解密后的后数据
     */
    public static String decrypt(String source, String key, boolean usePrivateKey) {
        try {
            //获取密钥
            Key rsaKey = usePrivateKey ? loadPrivateKey(key) : loadPublicKey(key);
            byte[] bytes = org.apache.commons.codec.binary.Base64.decodeBase64(source);
            //创建RSA算法实例
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsaKey);
            //解密
            int partSize = 256;
            byte[] part;
            byte[] rtn = new byte[0];
            for (int i = 0; i < bytes.length; i = i + partSize) {
                part = ByteArrays.copyRange(bytes, i, i + partSize);
                // Each block goes through its own doFinal call, and the cipher resets after each
                // one, so a single instance serves the whole loop.
                part = c.doFinal(part);
                rtn = ByteArrays.concat(rtn, part);
            }
            // The platform default charset is used here, the same one that getBytes uses in
            // encrypt.
            return new String(rtn);
        } catch (Exception ignored) {
            // A bad key, bad Base64 or a padding mismatch all end here as null, so callers must
            // check for null.
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * RSA加密
     *
     * @param source        待加密数据
     * @param key           密钥
     * @param usePrivateKey 是否使用私钥加密
     * @return 加密后的数据
     */
    public static String encrypt(String source, String key, boolean usePrivateKey) {
        try {
            Key rsaKey = usePrivateKey ? loadPrivateKey(key) : loadPublicKey(key);
            byte[] bytes = source.getBytes();
            // PKCS#1 v1.5 padding takes at least 11 bytes, so a 117-byte chunk fits a 128-byte
            // modulus; a 250-byte input becomes chunks of 117, 117 and 16 bytes.
            int partLength = 117;
            int offset = 0;
            byte[] partBytes;
            byte[] resultBytes = new byte[0];
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, rsaKey);
            StringBuilder sb = new StringBuilder();
            // An empty source skips the loop, and an empty array is then encoded.
            while (offset < bytes.length) {
                partBytes = ByteArrays.copyRange(bytes, offset, offset + partLength);
                partBytes = c.doFinal(partBytes);
                offset = offset + partLength;
                sb.append(new String(partBytes));
                // Each chunk yields one block of modulus length, and the blocks are appended in
                // order so decrypt can split them back at a fixed width.
                resultBytes = ByteArrays.concat(resultBytes, partBytes);
            }
            return org.apache.commons.codec.binary.Base64.encodeBase64String(resultBytes);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }
}
