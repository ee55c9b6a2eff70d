/*
 * Hashes UTF-8 text with MessageDigest and renders the digest as lowercase hex through
 * toHexString. The three digest methods differ only in the decoded algorithm name they request.
 * Any failure, including an unknown algorithm name, is printed and returned as an empty string,
 * which marks an error because a real digest is never empty.
 */
package app.crypto.aes

import com.mv.bl.StringDecoder
import java.security.MessageDigest

object HashHelper {

    fun digestHex(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 137)
            )
            val inputBytes = input.toByteArray(Charsets.UTF_8)
            // Compute the hash
            val hashBytes = digest.digest(inputBytes)
            // Convert to hex string
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            "" // Return empty string on error
        }
    }

    fun digestHexAlt(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 50)
            )
            val inputBytes = input.toByteArray(Charsets.UTF_8)
            // Compute the hash
            val hashBytes = digest.digest(inputBytes)
            // Convert to hex string
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            "" // Return empty string on error
        }
    }

    fun digestHexFallback(input: String): String {
        return try {
            // Unlike the two methods above, this one decodes its algorithm name with the com.mv.bl
            // StringDecoder.
            val digest = MessageDigest.getInstance(StringDecoder.decodeString(byteArrayOf(), 105))
            val inputBytes = input.toByteArray(Charsets.UTF_8)
            val hashBytes = digest.digest(inputBytes)
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Helper function to convert byte array to a hex string
    fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xff maps the signed byte to 0..255; for example, byte -1 gives "ff"
            // instead of "ffffffff".
            val hex = Integer.toHexString(0xff and b.toInt())
            // Values below 16 yield one digit, for example 10 gives "a", so the decoded string is
            // appended before it.
            if (hex.length < 2) {
                sb.append(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 170))
            }
            sb.append(hex)
        }
        return sb.toString()
    }
}
