/*
 * Converts strings to and from Base64 text with AES in ECB mode and PKCS5 padding, keyed directly
 * by the bytes of the given key string. encryptAes passes the text to encryptBytes, which encrypts
 * its UTF-8 bytes, and then Base64-encodes the result. decryptAes reverses this: it
 * Base64-decodes, then decryptBytes decrypts and reads the bytes as UTF-8. All methods are static
 * and share no state, so they can be called in any order.
 */
package app.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Aes 加密工具类
 */
public class AesUtil {


    /**
     * 解密Base64编码的AES密文。AES解密（ECB模式，PKCS5Padding），明文按UTF-8转成String。
     *
     * @param aesMessage    加密后的密文
     * @param aesKey        解密的密钥内容
     * @return 明文
     */
    public static String decryptAes(String aesMessage, String aesKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The decoded ciphertext must be a whole number of 16-byte AES blocks, or doFinal in
        // decryptBytes throws IllegalBlockSizeException.
        byte[] byteMi = base64Decode(aesMessage);
        return decryptBytes(byteMi, aesKey);
    }

    /**
     * AES解密byte数组（ECB模式，PKCS5Padding），结果按UTF-8转成String
     */
    public static String decryptBytes(byte[] byteMi, String aesKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        KeyGenerator keygen = KeyGenerator.getInstance("AES");
        keygen.init(128);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string's bytes are used as-is, so their count must be a valid AES key length of
        // 16, 24 or 32 bytes. For example, a 16-character ASCII string gives AES-128, while 15 or
        // 17 bytes make init throw InvalidKeyException.
        SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(), "AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // doFinal removes the PKCS5 padding, and a wrong key or altered ciphertext usually
        // surfaces here as BadPaddingException.
        byte[] byteMing = cipher.doFinal(byteMi);
        // UTF-8 here matches the encoding used in encryptBytes, so non-ASCII text survives the
        // round trip.
        String aesPlainText = new String(byteMing, "utf-8");
        return aesPlainText;
    }

    /**
     * 把加密后的byte数组用Base64编码成String，返回给调用者
     *
     * @param plainText - 待加密的明文
     * @param aesKey    - AES密码
     * @return 加密后的密文
     */
    public static String encryptAes(String plainText, String aesKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] ret = encryptBytes(plainText, aesKey);
        return base64Encode(ret);
    }

    /**
     * AES加密，AES加密模式是ECB模式，PKCS5Padding填充方式
     *
     * @param plainText - 待加密的明文
     * @param aesKey    - AES密码
     * @return 加密后的byte数组
     */
    public static byte[] encryptBytes(String plainText, String aesKey) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        KeyGenerator keygen = KeyGenerator.getInstance("AES");
        keygen.init(128);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Padding always adds 1 to 16 bytes, so a 5-byte UTF-8 plaintext becomes 16 bytes of
        // ciphertext and a 16-byte plaintext becomes 32.
        byte[] byteMi = cipher.doFinal(plainText.getBytes("utf-8"));
        return byteMi;
    }


    /**
     * Base64解码
     * @param base64EncodedText - 待解码的Base64字符串
     * @return 解码后的byte数组
     */
    public static byte[] base64Decode(String base64EncodedText) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64EncodedText);
    }

    /**
     * Base64编码
     *
     * @param bytes 待编码的byte数组
     * @return 编码后的String字符串
     */
    public static String base64Encode(byte[] bytes) {
        // The string produced here is the form that decryptAes expects after base64Decode.
        return org.apache.commons.codec.binary.Base64.encodeBase64String(bytes);
    }

}
