/*
 * Exposes one process-wide FragmentAdHost that forwards every ad, widget and fragment call to the
 * delegate returned by getOrInit() from LazyHolder. Callers reach it through get(), and create()
 * supplies a DefaultScreenViewModel as the delegate. createFragment and requestAds first write a
 * log entry through TokenStore, while the other methods forward directly.
 */
package ads.fragment

import androidx.fragment.app.Fragment
import app.codec.strings.StringDecoder
import app.model.Message2
import app.fragment.host.store.TokenStore
import app.info.LazyHolder
import app.resource.Consumer2
import app.resource.Resource

class FragmentHost private constructor() :
    LazyHolder<FragmentAdHost>(),
    FragmentAdHost {

    override fun loadAd(position: Int, callback: Consumer2<Resource<List<Any>>>) {
        getOrInit().loadAd(position, callback)
    }

    /**
     * Builds a new DefaultScreenViewModel on every call and caches nothing here, so any reuse of
     * the delegate depends on getOrInit().
     */
    override fun create(): FragmentAdHost {
        return DefaultScreenViewModel()
    }

    override fun hasCustomWidget(): Boolean {
        return getOrInit().hasCustomWidget()
    }

    override fun isWidgetCustomized(): Boolean {
        return getOrInit().isWidgetCustomized()
    }

    override fun fetchAdList(id: Int, callback: Consumer2<Resource<List<Message2>>>) {
        getOrInit().fetchAdList(id, callback)
    }

    override fun buildFragment(id: Int, content: String): Fragment? {
        return getOrInit().buildFragment(id, content)
    }

    override fun isAvailable(): Boolean {
        return getOrInit().isAvailable()
    }

    override fun queryState(callback: Consumer2<Boolean>) {
        getOrInit().queryState(callback)
    }

    override fun sendAdRequest(apiKey: Message2, flag: Int, callback: Consumer2<Resource<List<Any>>>) {
        getOrInit().sendAdRequest(apiKey, flag, callback)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write FragmentHost.get() without going through Companion.
         */
        @JvmStatic
        fun get(): FragmentHost = instance

        @JvmField
        val tag = StringDecoder.decodeString(ByteArray(0), 152)

        // Single shared host, created on first access.
        private val instance: FragmentHost by lazy {
            FragmentHost()
        }
    }

    override fun createFragment(fragmentName: String, tagName: String): Fragment? {
        // Logs a fixed entry through TokenStore before delegating; the entry's tag can be swapped
        // at runtime with TokenStore.setTag.
        TokenStore.info(StringDecoder.decodeString(ByteArray(0), 31), StringDecoder.decodeString(ByteArray(0), 199))
        return getOrInit().createFragment(fragmentName, tagName)
    }

    override fun requestAds(consumer: Consumer2<Resource<List<Any>>>) {
        TokenStore.info(StringDecoder.decodeString(ByteArray(0), 227), StringDecoder.decodeString(ByteArray(0), 115))
        getOrInit().requestAds(consumer)
    }
}
