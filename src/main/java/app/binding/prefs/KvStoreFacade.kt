/*
 * Provides one shared key-value preference store that hands every put and getString call to a
 * lazily built MmkvStore. It also has an init hook that starts MMKV. Run init with a Context
 * before the first read or write reaches the backing store.
 */
package app.binding.prefs

import android.content.Context
import com.tencent.mmkv.MMKV

class KvStoreFacade : PrefStore {

    /**
     * The MmkvStore is built on first use of store, so it opens MMKV only after init has had its
     * chance to run.
     */
    private val storeLazy = lazy { MmkvStore() }
    val store: PrefStore
        get() = storeLazy.value

    override fun put(key: String, value: String) {
        store.put(key, value)
    }

    override fun getString(key: String, defaultValue: String): String {
        return store.getString(key, defaultValue)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to instance all get the
         * same facade.
         */
        private val instanceLazy = lazy { KvStoreFacade() }
        @JvmStatic
        val instance: KvStoreFacade
            get() = instanceLazy.value

        // Initializes MMKV only when no root directory is set yet.
        @JvmStatic
        fun init(context: Context) {
            if (MMKV.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }
    }
}
