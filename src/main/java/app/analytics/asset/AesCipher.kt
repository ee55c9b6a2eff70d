/*
 * Encrypts and decrypts with a javax.crypto Cipher whose names are built at runtime by
 * StringDecoder and TextDecoder. Each call turns its input into bytes, builds the key with
 * deriveKey, starts the cipher with the IV string's bytes and runs doFinal. Encrypted output is
 * returned as Base64. Decryption accepts Base64, hex or raw bytes and returns text in CHARSET. No
 * state is kept between calls.
 */
package app.analytics.asset

import android.util.Base64
import app.codec.strings.StringDecoder
import com.mv.bl.TextDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    /**
     * The key, IV, plain text and decrypted output all use CHARSET, so data round-trips only when
     * both sides use the same charset.
     */
    private val CHARSET = Charset.forName(StringDecoder.decode(byteArrayOf(), 56))
    val ALGORITHM = StringDecoder.decode(byteArrayOf(), 43)
    private val TRANSFORMATION = TextDecoder.decode(byteArrayOf(), 240)
    private val CIPHER_NAME = TextDecoder.decode(byteArrayOf(), 147)
    val PADDING = StringDecoder.decode(byteArrayOf(), 3)
    /**
     * Minimum key length in characters; shorter keys are padded up to it and longer ones are left
     * unchanged.
     */
    private const val KEY_LENGTH = 16

    /**
     * Encrypts [data] and returns it Base64-encoded; on failure the cipher's exception is thrown.
     */
    fun encryptToBase64(data: ByteArray, key: String, iv: String): String {
        val encryptedBytes =
            try {
                val keySpec = deriveKey(key)
                val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 169))
                val ivBytes = iv.toByteArray(CHARSET)
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(ivBytes))
                cipher.doFinal(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is rethrown after logging, so callers of encryptToBase64 and
                // encryptText must handle cipher failures themselves.
                throw e
            }
        return encodeBase64(encryptedBytes)
    }

    fun encryptText(plainText: String, key: String, iv: String): String {
        val bytes = plainText.toByteArray(CHARSET)
        return encryptToBase64(bytes, key, iv)
    }

    /**
     * Decrypts [data] into text; on failure the input bytes are returned as text.
     */
    fun decryptBytes(data: ByteArray, key: String, iv: String): String {
        val decryptedBytes =
            try {
                val keySpec = deriveKey(key)
                val cipher = Cipher.getInstance(TextDecoder.decode(byteArrayOf(), 241))
                cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv.toByteArray(CHARSET)))
                cipher.doFinal(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // With this fallback, a wrong key, wrong IV or corrupt input returns the cipher
                // text as text instead of throwing.
                data
            }
        return String(decryptedBytes, CHARSET)
    }

    /** Decrypts hex-encoded cipher text (the encrypted field of a server reply). */
    fun decrypt(hexCipherText: String, key: String, iv: String): String =
        decryptBytes(hexCipherText.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), key, iv)

    /**
     * Decrypts Base64-encoded cipher text.
     */
    fun decryptText(base64CipherText: String, key: String, iv: String): String {
        val bytes = decodeBase64(base64CipherText)
        return decryptBytes(bytes, key, iv)
    }

    private fun deriveKey(keyString: String): SecretKeySpec {
        val fixed = padKey(keyString, KEY_LENGTH, TextDecoder.decode(byteArrayOf(), 224))
        return SecretKeySpec(fixed.toByteArray(CHARSET), TextDecoder.decode(byteArrayOf(), 223))
    }

    private fun padKey(str: String, length: Int, padChar: String): String {
        // For example, "abc" with length 16 gets 13 copies of padChar appended, while a
        // 20-character key is returned as is.
        if (str.length >= length) return str
        val sb = StringBuilder(str)
        val missing = length - str.length
        for (i in 0 until missing) sb.append(padChar)
        return sb.toString()
    }

    private fun decodeBase64(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    private fun encodeBase64(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
