/*
 * Persists a flag and, for each catalog, a chosen item pair in SettingsStore preferences. The pair
 * is stored as two item keys joined by a comma and is matched back against the catalog when
 * loaded.
 */
package app.model.items

import android.content.Context
import app.prefs2.SettingsStore
import com.mv.bl.StringDecoder

class PairPrefs (context: Context) : SettingsStore(context) {


    companion object Factory {
        fun create(context: Context): PairPrefs = PairPrefs(context)
    }


    fun setFlag(value: Boolean) {
        prefs.edit()
            .putBoolean(StringDecoder.decodeString(byteArrayOf(), 145), value)
            .apply()
    }

    fun isFlagSet(): Boolean {
        return prefs.getBoolean(
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 88),
            DecimalSeparators.getDecimalSeparator2() == StringDecoder.decodeString(byteArrayOf(), 170)
        )
    }

    fun savePair(catalog: Catalog, first: Catalog.Item, second: Catalog.Item) {
        prefs.edit()
            .putString(
                StringDecoder.decodeString(byteArrayOf(), 251) + catalog.key,
                first.key + "," + second.key
            )
            .apply()
    }


    fun loadPair(catalog: Catalog): ItemPair? {
        val packed = prefs.getString(
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 180) + catalog.key,
            null
        )
        if (packed.isNullOrEmpty()) return null
        val ids = packed.split(",")
        val items = ids.map { id ->
            catalog.items.firstOrNull { it.key == id } ?: return null
        }
        return if (items.size == 2) ItemPair(items[0], items[1]) else null
    }



}
