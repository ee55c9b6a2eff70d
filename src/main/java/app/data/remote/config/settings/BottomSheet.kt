/*
 * Reads typed settings from the remote configuration map held by ConfigStore. Every reader goes
 * through getString, which yields an empty string when the map or the key is absent, then parses
 * that text with a Kotlin toXOrNull call and returns the caller's default when parsing fails.
 * Booleans are read as integers, and list values are JSON string arrays parsed with a Gson
 * TypeToken. Properties have getters, so each access reads the map again.
 */
package app.data.remote.config.settings

import app.common.text.codec.internal.TextDecoder
import app.config.settings.ConfigStore
import app.core.settings.keys.source.internal.ConfigKeys
import app.crypto.aes.JsonUtils
import com.google.gson.reflect.TypeToken
import com.mv.bl.StringDecoder

/** Typed readers for values held in the remote configuration map. */
object BottomSheet {

    /**
     * Subclassing TypeToken keeps the List<String> type argument at runtime, which a plain class
     * literal would lose to erasure.
     */
    class StringListType : TypeToken<List<String>>()


    /**
     * A missing or non-numeric value makes this true.
     */
    val isAvailable: Boolean
        get() = getBoolean(ConfigKeys.featureSwitchKey(), true)
    val isFlagSet: Boolean
        get() = getBoolean(
            TextDecoder.decode(byteArrayOf(), 157),
            false
        )
    val isEnabled: Boolean
        get() = getBoolean(
            StringDecoder.decodeString(byteArrayOf(), 219),
            true
        )

    val intDefault: Int
        get() = getInt(
            StringDecoder.decodeString(byteArrayOf(), 175),
            60
        )

    /**
     * Missing or non-integer text, such as "15.5", yields 15000.
     */
    val longTimeout: Long
        get() = getLong(
            TextDecoder.decode(byteArrayOf(), 232),
            15000
        )

    val stringListDefault: List<String>?
        get() = parseStringList(
            StringDecoder.decodeString(byteArrayOf(), 205)
        )

    fun longSetting(default: Long = 0): Long =
        getLong(TextDecoder.decode(byteArrayOf(), 3), default)

    fun floatValue(default: Float = 0.0f): Float =
        getFloat(
            TextDecoder.decode(byteArrayOf(), 70),
            default
        )

    fun intSetting(default: Int = 0): Int =
        getInt(TextDecoder.decode(byteArrayOf(), 201), default)

    fun floatSetting(default: Float = 1.0f): Float =
        getFloat(
            TextDecoder.decode(byteArrayOf(), 182),
            default
        )

    fun longValue(default: Long = 0): Long =
        getLong(TextDecoder.decode(byteArrayOf(), 104), default)

    fun longConfig(default: Long = 0): Long =
        getLong(StringDecoder.decodeString(byteArrayOf(), 29), default)

    val stringListValue: List<String>?
        get() = parseStringList(
            TextDecoder.decode(byteArrayOf(), 47)
        )

    fun longValue2(default: Long = 0): Long =
        getLong(TextDecoder.decode(byteArrayOf(), 22), default)

    fun longParam(default: Long = 0): Long =
        getLong(TextDecoder.decode(byteArrayOf(), 47), default)

    /** Parses the value stored under [key] as a JSON string array; null when the value is empty. */
    fun parseStringList(key: String): List<String>? {
        val jsonString = getString(key)
        // An empty string covers both an absent key and a missing map, so neither reaches the JSON
        // parser.
        if (jsonString.isEmpty()) return null
        val listType = StringListType().type

        return JsonUtils.fromJsonType<List<String>>(jsonString, listType)
    }

    fun getString(key: String): String {
        return ConfigStore.getConfigMap()?.get(key) ?: ""
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        // A stored "0" gives false and any other integer, such as "2", gives true; text such as
        // "true" is not an integer, so the default is returned.
        return getInt(key, if (default) 1 else 0) != 0
    }

    fun getInt(key: String, default: Int = 0): Int {
        // Text with spaces or a decimal point, such as "60.0", fails toIntOrNull and returns the
        // default.
        return getString(key).toIntOrNull() ?: default
    }

    fun getLong(key: String, default: Long = 0): Long {
        return getString(key).toLongOrNull() ?: default
    }

    fun getFloat(key: String, default: Float = 0.0f): Float {
        return getString(key).toFloatOrNull() ?: default
    }

    fun getDouble(key: String, default: Double = 0.0): Double {
        return getString(key).toDoubleOrNull() ?: default
    }

    fun getIntList(key: String): List<Int>? {
        // Entries that are not integers become 0, so ["5","x"] yields [5, 0]; null is returned
        // when the stored value is empty.
        return parseStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }
}
