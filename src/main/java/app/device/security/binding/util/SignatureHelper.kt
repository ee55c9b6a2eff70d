/*
 * Reads an installed package's signing signatures through PackageManager and turns each one into a
 * hex digest string, under one of three algorithm names decoded at startup. getHashes does the
 * work: it fetches the signatures, picks the digest by matching the requested name against the
 * three decoded names, and collects one string per signature. Results go into a shared map that
 * lasts for the life of the process, and each getFirstHash method returns only the first entry.
 * Getters expose the algorithm names so callers can pass a matching name to getHashes.
 */
package app.device.security.binding.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.common.text.codec.strings.StringCipher
import com.mv.bl.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureHelper {

    private val hashAlgorithmOne = StringCipher.decode(byteArrayOf(), 96)
    private val hashAlgorithmTwo = StringDecoder.decode(byteArrayOf(), 187)
    private val hashAlgorithmThree = StringDecoder.decode(byteArrayOf(), 237)

    /**
     * Shared by all callers for the life of the process; no code here removes entries.
     */
    private val signatureCache = HashMap<String, ArrayList<String>>()

    /**
     * Yields null when the package is not installed or the lookup throws, because the exception is
     * caught and only printed.
     */
    private fun getSignatures(context: Context, packageName: String): Array<out Signature>? {
        var signatures: Array<out Signature>? = null
        try {
            val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            signatures = info.signatures
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return signatures
    }

    /**
     * Hashes the raw signature bytes and writes each digest byte as two uppercase hex digits
     * followed by a separator; on any exception the decoded default string is returned instead.
     */
    private fun digestWithSeparators(sig: Signature, digestName: String): String {
        val raw = sig.toByteArray()
        var hexString = StringDecoder.decode(byteArrayOf(), 159)
        try {
            val digest = MessageDigest.getInstance(digestName)
            if (digest != null) {
                val digestBytes = digest.digest(raw)
                val sb = StringBuilder()
                for (bt in digestBytes) {

                    // OR-ing with 0x100 forces a three-digit hex string, so substring(1,3) keeps
                    // leading zeros: byte 0x0A gives 0x10A, "10a", then "0A"; byte -1 masks to
                    // 0xFF, giving 0x1FF and then "FF".
                    val hex = Integer.toHexString(bt.toInt() and 0xFF or 0x100).substring(1, 3).uppercase(Locale.getDefault())
                    sb.append(hex)
                    sb.append(StringDecoder.decode(byteArrayOf(), 18))
                }
                // Drop the trailing separator character
                hexString = sb.substring(0, sb.length - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hexString
    }

    /**
     * Same digest as above, but lowercase and with no separators, so byte 0x0A becomes "0a"; a
     * failure returns the decoded default.
     */
    private fun digestHex(sig: Signature, digestName: String): String {
        val raw = sig.toByteArray()
        var hexString = StringDecoder.decode(byteArrayOf(), 150)
        try {
            val digest = MessageDigest.getInstance(digestName)
            if (digest != null) {
                val digestBytes = digest.digest(raw)
                val sb = StringBuilder()
                for (bt in digestBytes) {
                    val hex = Integer.toHexString(bt.toInt() and 0xFF or 0x100).substring(1, 3)
                    sb.append(hex)
                }
                hexString = sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hexString
    }

    /**
     * Returns an empty string when no list or an empty list comes back.
     */
    fun getFirstHashTwo(context: Context, packageName: String): String {
        val hashes = getHashes(context, packageName, hashAlgorithmTwo)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    fun getHashes(context: Context?, packageName: String, hashArg: String?): ArrayList<String>? {
        // A null context or null algorithm name yields null rather than an empty list.
        if (context == null || hashArg == null) return null

        // The cache is read by package name but written by algorithm name
        if (signatureCache[packageName] != null) return signatureCache[packageName]

        val ret = ArrayList<String>()
        try {
            val signatures = getSignatures(context, packageName)
            if (signatures != null) for (sig in signatures) {

                // This default is kept when hashArg matches none of the three decoded names.
                var sigStr = StringCipher.decode(byteArrayOf(), 93)
                if (hashAlgorithmOne == hashArg) {
                    sigStr = digestWithSeparators(sig, hashAlgorithmOne)
                } else if (hashAlgorithmTwo == hashArg) {
                    sigStr = digestWithSeparators(sig, hashAlgorithmTwo)
                } else if (hashAlgorithmThree == hashArg) {
                    sigStr = digestWithSeparators(sig, hashAlgorithmThree)
                }
                // One entry per signature, in the order PackageInfo lists them; if the signatures
                // could not be read, an empty list is stored and returned.
                ret.add(sigStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        signatureCache[hashArg] = ret
        return ret
    }

    fun getFirstHashOne(context: Context, packageName: String): String {
        val hashes = getHashes(context, packageName, hashAlgorithmOne)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    /**
     * Callers should pass the exact decoded name from these getters, because getHashes compares
     * names with ==, which is content equality for Kotlin strings.
     */
    fun getHashAlgorithmOne(): String {
        return hashAlgorithmOne
    }

    fun getHashAlgorithmTwo(): String {
        return hashAlgorithmTwo
    }

    fun getFirstHashThree(context: Context, packageName: String): String {
        val hashes = getHashes(context, packageName, hashAlgorithmThree)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    fun getHashAlgorithmThree(): String {
        return hashAlgorithmThree
    }
}
