/*
 * Implements Preferences on top of one SharedPreferences file, fetched from the application on
 * first use. Booleans, floats, ints and longs go straight through. Bytes, doubles, Parcelables and
 * Serializables are stored as strings: bytes as UTF-8 text, doubles via toString, and objects as
 * JSON from JsonUtils. Every write goes through one cached Editor and calls apply() right away, so
 * nothing is batched across calls.
 */
package app.prefs

import android.content.SharedPreferences
import android.os.Parcelable
import app.crypto.aes.AppHolder
import app.crypto.aes.ConfigStore
import app.crypto.aes.JsonUtils
import com.mv.bl.fRco
import java.io.Serializable

class SharedPrefs: Preferences {

    companion object {
        @JvmField
        val DEFAULT_VALUE = fRco.IiILlLi1liL(byteArrayOf(), 112)
        private val DEFAULT_NAME = zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 124);
    }

    /**
     * Mode 0 is private mode. Because the value is lazy, the application is first needed on the
     * first read or write, not at construction.
     */
    private val prefs: Lazy<SharedPreferences> = lazy {
        AppHolder.getApplication().getSharedPreferences(
            zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 177), 0)
    }

    /**
     * This single Editor is reused by every put, remove and clear, and each of those applies its
     * own change at once.
     */
    private val editor: Lazy<SharedPreferences.Editor> = lazy {
        getPrefs().edit()
    }

    private fun getPrefs(): SharedPreferences {
        return prefs.value
    }

    override fun getBoolean(key: String, def: Boolean): Boolean {
        return getPrefs().getBoolean(key, def)
    }

    override fun getBytes(key: String): ByteArray? {
        val s = getString(key, "")
        // An absent or empty string gives null, so an empty array stored with putBytes reads back
        // as null. Bytes that are not valid UTF-8 are altered when putBytes decodes them, so they
        // do not read back unchanged.
        return if (s.length > 0) s.toByteArray() else null
    }

    override fun getDouble(key: String, def: Double): Double {
        val value = getString(key, "")
        return if (value.length > 0) {
            value.toDoubleOrNull() ?: def
        } else {
            def
        }
    }

    override fun getFloat(key: String, def: Float): Float {
        return getPrefs().getFloat(key, def)
    }

    override fun getInt(key: String, def: Int): Int {
        return getPrefs().getInt(key, def)
    }

    override fun getLong(key: String, def: Long): Long {
        return getPrefs().getLong(key, def)
    }

    override fun getString(key: String, def: String): String {
        // The elvis operator covers a null result from getString, so callers always receive a
        // non-null string.
        return getPrefs().getString(key, def) ?: def
    }

    private fun getEditor(): SharedPreferences.Editor {
        return editor.value
    }

    override fun putBoolean(key: String, value: Boolean) {
        getEditor().putBoolean(key, value).apply()
    }

    override fun putBytes(key: String, value: ByteArray) {
        putString(key, String(value, Charsets.UTF_8))
    }

    override fun putDouble(key: String, value: Double) {
        putString(key, value.toString())
    }

    override fun putFloat(key: String, value: Float) {
        getEditor().putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        getEditor().putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        getEditor().putLong(key, value).apply()
    }

    override fun putString(key: String, value: String) {
        getEditor().putString(key, value).apply()
    }

    override fun remove(key: String) {
        getEditor().remove(key).apply()
    }

    override fun clear() {
        getEditor().clear().apply()
    }

    override fun putParcelable(key: String, value: Parcelable) {
        val json : String? = JsonUtils.toJson2(value)
        // When JsonUtils returns null, nothing is written and a warning is sent to ConfigStore, so
        // any earlier value under the key stays.
        if (json != null) {
            putString(key, json)
        } else {
            ConfigStore.warn(
                zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 220),
                fRco.IiILlLi1liL(byteArrayOf(), 127) + value
                        + zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 178)
            )
        }
    }

    override fun <T : Parcelable?> getParcelable(key: String, type: Class<T>): T? {
        val json = getString(key, "")
        // A missing key passes an empty string to JsonUtils.fromJson2, and that call's handling of
        // the empty string decides the result.
        return JsonUtils.fromJson2(json, type)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json : String? = JsonUtils.toJson2(value)
        // Follows the same path as putParcelable: the value is written only when the JSON is
        // non-null, and otherwise a warning is logged.
        if (json != null) {
            putString(key, json)
        } else {
            ConfigStore.warn(
                zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 230),
                zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 68) + value
                        + fRco.IiILlLi1liL(byteArrayOf(), 255)
            )
        }
    }

    override fun <T : Serializable?> getSerializable(key: String, type: Class<T>): T? {
        val json = getString(key, "")
        return JsonUtils.fromJson2(json, type)
    }
}
