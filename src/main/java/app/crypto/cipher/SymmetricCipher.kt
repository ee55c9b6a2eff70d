/*
 * Encrypts and decrypts text and bytes with a symmetric javax.crypto cipher, carrying ciphertext
 * as unwrapped Base64. Each call builds its key and IV from strings: normalizeKey truncates or
 * pads them to BLOCK_SIZE characters, and buildKeySpec encodes the key with the shared charset.
 * encrypt and decrypt are text wrappers over encryptBytes and decryptBytes. A failure inside those
 * two methods is printed and swallowed, so the caller gets the input back instead of an exception.
 */
package app.crypto.cipher

import android.util.Base64
import com.mv.bl.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Cipher wrapper with fixed-length key/IV normalization.
 */
object SymmetricCipher {

    private val CHARSET: Charset = Charset.forName(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 68))
    @JvmField
    val LABEL_ONE: String = StringDecoder.decode(byteArrayOf(), 196)
    private val CONFIG_VALUE: String = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 193)
    private val LABEL_TWO: String = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 252)
    private val LABEL_THREE: String = StringDecoder.decode(byteArrayOf(), 51)

    /**
     * Length in characters that normalizeKey forces on both the key and the IV strings.
     */
    private const val BLOCK_SIZE = 16

    /** Encrypts bytes and returns Base64 text; on failure the input bytes are encoded unchanged. */
    fun encryptBytes(input: ByteArray, key: String, iv: String): String {
        // Starts as the input, so if any step throws, the unencrypted bytes are what gets
        // Base64-encoded and returned.
        var payload = input
        try {
            val keySpec = buildKeySpec(normalizeKey(key))
            val cipher = Cipher.getInstance(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 46))
            // The IV string is normalized like the key; an 8-character IV is padded to 16
            // characters before encoding.
            val ivSpec = IvParameterSpec(normalizeKey(iv).toByteArray(CHARSET))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            payload = cipher.doFinal(input)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return toBase64(payload)
    }

    /** Decrypts Base64 text and returns plain text. */
    fun decrypt(cipherText: String, key: String, iv: String): String {
        // fromBase64 runs outside decryptBytes' try block, so text that Base64.decode rejects
        // raises an exception here instead of being swallowed.
        return decryptBytes(fromBase64(cipherText), key, iv)
    }

    /** Encrypts plain text and returns Base64 ciphertext. */
    fun encrypt(plainText: String, key: String, iv: String): String {
        val raw = plainText.toByteArray(CHARSET)
        return encryptBytes(raw, key, iv)
    }

    /** Decrypts bytes and returns text; on failure the input bytes are returned as text. */
    fun decryptBytes(cipherBytes: ByteArray, key: String, iv: String): String {
        try {
            val keySpec = buildKeySpec(normalizeKey(key))
            val cipher = Cipher.getInstance(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 132))
            val ivSpec = IvParameterSpec(normalizeKey(iv).toByteArray(CHARSET))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val plain = cipher.doFinal(cipherBytes)
            return String(plain, CHARSET)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Reached only after a step throws; the untouched ciphertext bytes are decoded as text
        // with the same charset.
        return String(cipherBytes, CHARSET)
    }

    /**
     * A 20-character key keeps its first 16 characters, a 10-character key gets padding appended
     * until its length is 16, and a 16-character key is returned unchanged.
     */
    private fun normalizeKey(raw: String): String {
        if (raw.length > BLOCK_SIZE) {
            return raw.substring(0, BLOCK_SIZE)
        }
        if (raw.length < BLOCK_SIZE) {
            val padded = StringBuilder(raw)
            while (padded.length != BLOCK_SIZE) {
                padded.append(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 15))
            }
            return padded.toString()
        }
        return raw
    }

    private fun toBase64(payload: ByteArray): String {
        return Base64.encodeToString(payload, Base64.NO_WRAP)
    }

    private fun fromBase64(encoded: String): ByteArray {
        return Base64.decode(encoded, Base64.NO_WRAP)
    }

    /**
     * When called with normalizeKey output of length 16, padTo returns it unchanged.
     */
    private fun buildKeySpec(rawKey: String): SecretKeySpec {
        val normalized = padTo(rawKey, BLOCK_SIZE, app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 209))
        return SecretKeySpec(normalized.toByteArray(CHARSET), StringDecoder.decode(byteArrayOf(), 82))
    }

    // Appends the padding once for each character missing up to the target length.
    private fun padTo(input: String, targetLength: Int, padding: String): String {
        // Inputs at or above the target length come back untouched; nothing is truncated here.
        if (input.length >= targetLength) {
            return input
        }

        val builder = StringBuilder(input)
        // For input length 12 and target 16, the padding is appended 4 times; a padding longer
        // than one character makes the result exceed the target.
        val missingChars = targetLength - input.length
        repeat(missingChars) { builder.append(padding) }
        return builder.toString()
    }
}
