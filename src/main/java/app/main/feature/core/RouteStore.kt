/*
 * Keeps one process-wide parameter map, a set of decoded string constants, and helpers for router
 * navigation and path joining. The map is created on first use through getParams and keeps
 * insertion order. putParam and getParam share that one instance, so a value put by any caller is
 * seen by all others until it is replaced. navigateTo builds a route from a path and casts the
 * router's result to the caller's type.
 */
package app.main.feature.core

import app.codec.strings.text.cipher.impl.TextDecoder
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import com.mv.bl.StringDecoder

object RouteStore {
    /**
     * The default lazy is synchronized, so the map is created once even under concurrent first
     * access; the LinkedHashMap itself has no locking.
     */
    private val storeLazy = lazy { LinkedHashMap<String, Any?>() }

    @JvmField val textConst01: String = TextDecoder.decodeString(byteArrayOf(), 180)
    @JvmField val textConst02: String = TextDecoder.decodeString(byteArrayOf(), 82)
    @JvmField val textConst03: String = TextDecoder.decodeString(byteArrayOf(), 70)
    @JvmField val textConst04: String = StringDecoder.decode(byteArrayOf(), 25)
    @JvmField val textConst05: String = StringDecoder.decode(byteArrayOf(), 252)
    @JvmField val textConst06: String = StringDecoder.decode(byteArrayOf(), 107)
    @JvmField val textConst07: String = TextDecoder.decodeString(byteArrayOf(), 139)
    @JvmField val textConst08: String = TextDecoder.decodeString(byteArrayOf(), 128)
    @JvmField val textConst09: String = TextDecoder.decodeString(byteArrayOf(), 116)
    @JvmField val textConst10: String = StringDecoder.decode(byteArrayOf(), 147)
    @JvmField val textConst11: String = StringDecoder.decode(byteArrayOf(), 54)
    @JvmField val textConst12: String = TextDecoder.decodeString(byteArrayOf(), 254)
    @JvmField val textConst13: String = StringDecoder.decode(byteArrayOf(), 159)
    @JvmField val textConst14: String = TextDecoder.decodeString(byteArrayOf(), 201)
    @JvmField val textConst15: String = StringDecoder.decode(byteArrayOf(), 127)
    @JvmField val textConst16: String = StringDecoder.decode(byteArrayOf(), 152)
    @JvmField val textConst17: String = TextDecoder.decodeString(byteArrayOf(), 88)
    @JvmField val textConst18: String = TextDecoder.decodeString(byteArrayOf(), 61)
    @JvmField val textConst19: String = StringDecoder.decode(byteArrayOf(), 118)
    @JvmField val textConst20: String = StringDecoder.decode(byteArrayOf(), 201)
    @JvmField val textConst21: String = TextDecoder.decodeString(byteArrayOf(), 232)
    @JvmField val textConst22: String = StringDecoder.decode(byteArrayOf(), 45)
    @JvmField val textConst23: String = StringDecoder.decode(byteArrayOf(), 141)
    @JvmField val textConst24: String = TextDecoder.decodeString(byteArrayOf(), 104)
    @JvmField val textConst25: String = StringDecoder.decode(byteArrayOf(), 222)
    @JvmField val textConst26: String = StringDecoder.decode(byteArrayOf(), 52)
    @JvmField val textConst27: String = TextDecoder.decodeString(byteArrayOf(), 7)
    @JvmField val textConst28: String = StringDecoder.decode(byteArrayOf(), 15)
    @JvmField val textConst29: String = TextDecoder.decodeString(byteArrayOf(), 236)
    @JvmField val textConst30: String = TextDecoder.decodeString(byteArrayOf(), 247)

    fun getParams(): MutableMap<String, Any?> {
        return storeLazy.value
    }

    fun <T> getParam(key: String): T? {
        // Returns null both for a missing key and for a stored null. The cast to T is unchecked
        // because of erasure, so a mismatched type fails where the caller uses the value, not
        // here.
        return getParams().get(key) as T?
    }

    /**
     * Whatever navigation returns is cast to T unchecked; a null result stays null.
     */
    fun <T> navigateTo(path: String): T? {
        return NavigationRouter.getInstance()
            .build(path)
            .navigation() as T?
    }

    fun putParam(key: String, value: Any) {
        // put overwrites any earlier value under the same key.
        getParams().put(key, value)
    }

    // Concatenates the non-empty parts; a part ending with the suffix loses its last character
    fun joinPaths(vararg paths: String?): String {
        // With no arguments the result is empty; it is also empty when every part is null or
        // empty.
        if (paths.isEmpty()) return ""

        val result = StringBuilder()

        for (path in paths) {
            // Parts get no separator between them, so joinPaths("ab", null, "cd") gives "abcd".
            if (path.isNullOrEmpty()) continue

            // The length check keeps a one-character part whole even when it ends with the suffix.
            val dropLastChar = path.endsWith(TextDecoder.decodeString(byteArrayOf(), 242)) && path.length > 1
            if (dropLastChar) {
                // Exactly one character is removed: a five-character part ending with the suffix
                // contributes its first four.
                result.append(path.subSequence(0, path.length - 1))
            } else {
                result.append(path)
            }
        }

        return result.toString()
    }
}
