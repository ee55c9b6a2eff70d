/*
 * Builds request parameter lists from device information and turns them into signed query strings.
 * Callers get a list from buildBaseParams or emptyParams, may add their own pairs, then pass it to
 * one signing method. Each signing method sorts that list in place and hashes the joined entries
 * plus a separator and the user token with MD5. All but md5Signature then append the digest to the
 * list and return the whole query Base64Url-encoded, so the caller's list is changed.
 */
package app.feature.config.data.remote

import app.common.util.text.codec.strings.TextDecoder
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import com.mv.bl.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {
    /**
     * Orders pairs by key using String.compareTo, which is case-sensitive and by char code, and
     * puts null pairs after non-null ones; sortWith is stable, so pairs with equal keys keep their
     * order.
     */
    private val PAIR_KEY_ORDER = Comparator<Pair<String, String>?> { a, b ->
        when {
            a == null || b == null -> if (a == null && b == null) 0 else if (a == null) 1 else -1
            else -> a.first.compareTo(b.first)
        }
    }

    // Joins the pairs whose key and value are both non-empty as key=value entries.
    private fun toQueryString(params: List<Pair<String, String>>): String {
        // Dropped pairs neither appear in the output nor affect the digest; for example, [a=1,
        // b=""] joins to just "a=1".
        return params
            .asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(separator = StringDecoder.decodeString(byteArrayOf(), 228)) { "${it.first}=${it.second}" }
    }

    fun buildBaseParams(): MutableList<Pair<String, String>> {
        val info = AppInitializer.getInstance().getDeviceInfoRef()
        // The timestamp is read on each call, so two lists built from the same device still differ
        // and sign differently.
        return arrayListOf(
            TextDecoder.decode(byteArrayOf(), 223) to info.getSdkVersion(),
            StringDecoder.decodeString(byteArrayOf(), 14) to info.getSerialNumber(),
            TextDecoder.decode(byteArrayOf(), 155) to info.getAppId(),
            StringDecoder.decodeString(byteArrayOf(), 232) to info.getModel(),
            TextDecoder.decode(byteArrayOf(), 239) to StringDecoder.decodeString(byteArrayOf(), 255),
            TextDecoder.decode(byteArrayOf(), 109) to System.currentTimeMillis().toString(),
            StringDecoder.decodeString(byteArrayOf(), 162) to info.getChannel(),
            StringDecoder.decodeString(byteArrayOf(), 6) to info.getDeviceId(),
            TextDecoder.decode(byteArrayOf(), 86) to info.getOaid(),
            StringDecoder.decodeString(byteArrayOf(), 57) to info.getDeviceIdFallback(),
            TextDecoder.decode(byteArrayOf(), 28) to info.getProcessName()
        )
    }

    /**
     * Returns a new empty list for callers that sign only parameters they add themselves.
     */
    fun emptyParams(): MutableList<Pair<String, String>> {
        AppInitializer.getInstance().getDeviceInfoRef()
        return arrayListOf()
    }

    // Sorts the parameters, appends an MD5 signature of them plus the salted token, and returns the result Base64Url-encoded.
    fun signParams(params: MutableList<Pair<String, String>>): String {
        // The sort has to come before joining, because the digest depends on entry order.
        params.sortWith(PAIR_KEY_ORDER)
        val info = AppInitializer.getInstance().getDeviceInfoRef()
        val body = toQueryString(params)
        val signingString = body + StringDecoder.decodeString(byteArrayOf(), 201) + info.getUserToken()
        val digest = signingString.encodeUtf8().md5().hex()
        // The digest entry is added after sorting and hashing, so it is last in the output and is
        // not part of its own hash.
        params.add(StringDecoder.decodeString(byteArrayOf(), 6) to digest)
        return toQueryString(params).encodeUtf8().base64Url()
    }

    /**
     * Unlike the other signers, this one returns only the hex digest and appends nothing, though
     * it still sorts the caller's list.
     */
    fun md5Signature(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_KEY_ORDER)
        val info = AppInitializer.getInstance().getDeviceInfoRef()
        val raw = toQueryString(params) +
                TextDecoder.decode(byteArrayOf(), 46) +
                info.getUserToken()
        return raw.encodeUtf8().md5().hex()
    }

    fun signParamsWithType(lightMode: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_KEY_ORDER)
        val info = AppInitializer.getInstance().getDeviceInfoRef()
        val body = toQueryString(params)
        val signingString = body + StringDecoder.decodeString(byteArrayOf(), 64) + info.getUserToken()
        val digest = signingString.encodeUtf8().md5().hex()
        // Both appended entries, the digest and the value picked by lightMode, come after hashing
        // and are not covered by the digest.
        params.add(StringDecoder.decodeString(byteArrayOf(), 51) to digest)
        params.add(
            StringDecoder.decodeString(byteArrayOf(), 70) to
                    if (lightMode) TextDecoder.decode(byteArrayOf(), 183) else TextDecoder.decode(byteArrayOf(), 238)
        )
        return toQueryString(params).encodeUtf8().base64Url()
    }
}
