/*
 * Singleton wrapper over one SharedPreferences file, opened lazily from the application on first
 * use. Reads return the given default when a key is absent, and strings return empty. Each write
 * opens a fresh editor, applies it and returns the written value. Booleans are kept as ints, so
 * getInt on such a key returns 1 or 0. Other objects are stored as JSON strings.
 */
package app.data.dao

import android.content.SharedPreferences
import app.ui.base.AppContext
import com.google.gson.Gson
import com.mv.bl.StringDecoder

object KvStore {

    /**
     * Exposes the object as a static field for Java callers.
     */
    @JvmField
    val instance: KvStore = this

    private val preferences by lazy {
        // Mode 0 is MODE_PRIVATE.
        AppContext.getApplication().getSharedPreferences(StringDecoder.decodeString(byteArrayOf(), 239), 0)
    }
    /**
     * Looked up from AppContext on every access rather than cached.
     */
    private val gson:Gson get() = AppContext.getInstance().getGson()

    private val prefs: SharedPreferences get() = preferences

    private fun getEditor(): SharedPreferences.Editor = prefs.edit()

    fun getInt(key: String, defValue: Int = 0): Int =
        prefs.getInt(key, defValue)

    fun getLong(key: String, defValue: Long = 0L): Long =
        prefs.getLong(key, defValue)

    // Booleans are stored as ints (1 / 0).
    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        prefs.getInt(key, if (defValue) 1 else 0) != 0

    /**
     * Returns "" both when the key is absent and when a null comes back.
     */
    fun getString(key: String): String =
        prefs.getString(key, "") ?: ""

    fun putInt(key: String, value: Int): Int {
        // apply commits to disk asynchronously, while reads through the same preferences see the
        // value at once.
        getEditor().putInt(key, value).apply()
        return value
    }

    fun putLong(key: String, value: Long): Long {
        getEditor().putLong(key, value).apply()
        return value
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        getEditor().putInt(key, if (value) 1 else 0).apply()
        return value
    }

    fun putString(key: String, value: String): String {
        getEditor().putString(key, value).apply()
        return value
    }

    // Text is stored as is, any other value as JSON.
    fun putValue(key: String, value: Any): String {
        // For example, "abc" is stored as abc, while the list [1, 2] is stored as [1,2].
        val raw = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putString(key, raw)
    }

    fun delete(key: String): Boolean {
        getEditor().remove(key).apply()
        // Returns true whether or not the key existed.
        return true
    }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = getEditor()
        editor.block()
        editor.apply()
    }
}
