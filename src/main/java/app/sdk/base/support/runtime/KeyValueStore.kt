/*
 * Reads and writes a long value in the default MMKV store through one lazily created instance.
 * Construction throws if defaultMMKV returns null.
 */
package app.sdk.base.support.runtime

import com.mv.bl.StringDecoder
import com.tencent.mmkv.MMKV

class KeyValueStore private constructor() {

    private val store: MMKV = MMKV.defaultMMKV()!!

    fun getLong(): Long {
        // Returns 0 when nothing is stored under this key.
        return store.decodeLong(app.codec.strings.text.util.StringDecoder.decode(byteArrayOf(), 12), 0L)
    }

    fun putLong(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 207), value)
    }

    companion object {

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KeyValueStore()
        }

        val instance: KeyValueStore
            get() = instanceLazy.value
    }
}
