/*
 * Keeps string preferences in a single MMKV instance opened in multi-process mode, so every
 * process of the app shares the same values.
 */
package app.binding.prefs

import app.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore : PrefStore {

    private val mmkvLazy = lazy {
        // The storage id is decoded at runtime and is not written as a literal.
        val storageId = StringDecoder.decodeString(byteArrayOf(), 54)
        MMKV.mmkvWithID(storageId, MMKV.MULTI_PROCESS_MODE)
    }
    val mmkv: MMKV
        get() = mmkvLazy.value

    override fun put(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String, defaultValue: String): String {
        // The elvis keeps the non-null contract if MMKV returns null.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }
}
