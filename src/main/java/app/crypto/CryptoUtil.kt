/*
 * Static wrappers over AesUtil and RsaUtil, plus a random alphanumeric string generator. RSA calls
 * all use one public key chosen when the companion is initialized: the app.api.key system property
 * if it is set, otherwise the embedded literal. AES calls take their key from the caller on each
 * call.
 */
package app.crypto

import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class CryptoUtil {

    companion object {
        /**
         * Read once at class initialization, so setting the property later has no effect on this
         * value.
         */
        private val rsaPublicKey = System.getProperty("app.api.key") ?:
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrUu9T+tae8hDqafZ8Z/7y4VZUhGw9Glzv9Iq6jPc4cOZ8lE1vmcaqwBQ2g3RQrHNcA7mRVUHhaVkhbglPqyZ0IQY+FLHuHl72m5rEwdbnjHXSQl6+GRmDuo3nrpjFGnX6AOTx9XkPaHuDCcNqCwt3Btfbtt7+JBqx0gUJ5s+gZwIDAQAB"

        @Throws(
            UnsupportedEncodingException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * Arguments reach AesUtil in swapped order, data first and then key.
         */
        fun aesEncrypt2(key: String, data: String): String {
            return AesUtil.encryptAes(data, key)
        }

        @Throws(
            UnsupportedEncodingException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun aesDecrypt2(key: String, data: String): String {
            return AesUtil.decryptAes(data, key)
        }

        /**
         * Both RSA directions use the same public key string.
         */
        fun rsaDecrypt(data: String): String {
            return RsaUtil.decryptWithPublicKey(data, rsaPublicKey)
        }

        fun rsaEncrypt(data: String): String {
            return RsaUtil.encryptWithPublicKey(data, rsaPublicKey)
        }

        fun randomString(length: Int): String {
            val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            val random = SecureRandom()
            val sb = StringBuffer()
            // Each index from nextInt(62) falls in 0..61, which covers the whole 62-character
            // alphabet. A length of 0 or less gives an empty string, and a length of 4 gives four
            // characters.
            for (i in 0 until length) {
                val number = random.nextInt(62)//0~61
                sb.append(str[number])
            }
            return sb.toString()
        }

    }
}
