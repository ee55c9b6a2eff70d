/*
 * Adapts the Preferences interface to a single MMKV instance: each typed getter and setter
 * forwards to MMKV's decode or encode for that type, and remove and clear act on the same
 * instance. Serializable values are stored as JSON strings. The instance is opened lazily, so MMKV
 * must already be initialized, as MmkvInitializer does, before the first read or write.
 */
package kvstore.mmkv

import android.os.Parcelable
import app.prefs.Preferences
import app.crypto.aes.JsonUtils
import app.shared.text.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

internal class MmkvStore : Preferences {
    /**
     * The lazy delegate defers mmkvWithID to the first access, then reuses that one instance for
     * every later call.
     */
    private val instanceLazy: Lazy<MMKV> = lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 42))
    }

    private val mmkv: MMKV
        get() = instanceLazy.value

    override fun getInt(key: String, default: Int): Int =
        mmkv.decodeInt(key, default)

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getLong(key: String, default: Long): Long =
        mmkv.decodeLong(key, default)

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun getDouble(key: String, default: Double): Double =
        mmkv.decodeDouble(key, default)

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun getFloat(key: String, default: Float): Float =
        mmkv.decodeFloat(key, default)

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    /**
     * The elvis keeps the return type non-null when decodeString yields null.
     */
    override fun getString(key: String, default: String): String =
        mmkv.decodeString(key, default) ?: default

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean =
        mmkv.decodeBool(key, default)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        mmkv.decodeParcelable(key, clazz)

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    /**
     * 存字节数组
     */
    override fun putBytes(key: String, bytes: ByteArray) {
        mmkv.encode(key, bytes)
    }

    /**
     * 取字节数组
     */
    override fun getBytes(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    /**
     * Wipes every key in this MMKV instance, not only keys written through this class.
     */
    override fun clear() {
        mmkv.clearAll()
    }

    /**
     * A missing key reaches fromJson2 as the empty default, and whatever it returns is cast
     * unchecked to T?.
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T?>): T? {
        return JsonUtils.fromJson2(getString(key, ""), clazz) as T?
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = JsonUtils.toJson2(value)
        // Only a non-null, non-empty JSON result is written. Otherwise any earlier value under the
        // key stays in place.
        if (json?.isNotEmpty() == true) {
            putString(key, json)
        }
    }
}
