/*
 * Provides one shared AppConfig, created on first read of instance. It holds a header map and an
 * optional listener. Each header method returns the same object, so calls can be chained.
 */
package ads.bridge

import androidx.collection.ArrayMap
import app.codec.strings.core.impl.LayoutInflater
import ads.bridge.ParamsProvider as BottomSheet

class AppConfig private constructor() {

    companion object {
        @JvmField
        val TAG: String = LayoutInflater.decodeString(byteArrayOf(), 222)

        /**
         * Default lazy is synchronized, so concurrent first reads still build only one AppConfig.
         */
        private val lazyInstance = lazy { AppConfig() }

        @JvmStatic
        val instance: AppConfig
            get() = lazyInstance.value
    }

    val headers: MutableMap<String, String> = ArrayMap()

    var listener: BottomSheet? = null
        private set

    /**
     * Overwrites any earlier listener; the parameter is non-null, so it cannot be cleared here.
     */
    fun attachListener(listener: BottomSheet) {
        this.listener = listener
    }

    /**
     * Clearing first drops old keys, e.g. {a=1,b=2} then replaceHeaders({b=3}) leaves {b=3}.
     */
    fun replaceHeaders(headers: Map<String, String>): AppConfig {
        this.headers.clear()
        this.headers.putAll(headers)
        return this
    }

    fun addHeader(key: String, value: String): AppConfig {
        this.headers[key] = value
        return this
    }

    /**
     * Merges into existing headers, and duplicate keys take the argument's value.
     */
    fun addHeaders(headers: Map<String, String>): AppConfig {
        this.headers.putAll(headers)
        return this
    }
}
