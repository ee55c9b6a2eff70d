/*
 * Implements FragmentAdHost so that every method first passes two decoded strings to
 * TokenStore.info and then answers at once without loading anything. Boolean queries return false,
 * both fragment factories return null, queryState reports false through its callback, and the four
 * list requests give their callback a Resource built only from a decoded message. Every callback
 * runs synchronously, before the method returns.
 */
package ads.fragment

import androidx.fragment.app.Fragment
import app.core.strings.TextDecoder
import app.fragment.host.store.TokenStore
import app.model.Message2
import app.resource.Consumer2
import app.resource.Resource
import com.mv.bl.StringDecoder

class DefaultScreenViewModel : FragmentAdHost {
    /**
     * The id is not used, and the callback has already been called by the time loadAd returns.
     */
    override fun loadAd(id: Int, callback: Consumer2<Resource<List<Any>>>) {
        TokenStore.info(TextDecoder.decode(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 116))
        callback.accept(Resource.create(message = TextDecoder.decode(byteArrayOf(), 221)))
    }

    /**
     * Both name and tag are ignored, so callers must handle a null fragment.
     */
    override fun createFragment(name: String, tag: String): Fragment? {
        TokenStore.info(TextDecoder.decode(byteArrayOf(), 19), TextDecoder.decode(byteArrayOf(), 217))
        return null
    }

    override fun requestAds(callback: Consumer2<Resource<List<Any>>>) {
        TokenStore.info(StringDecoder.decode(byteArrayOf(), 245), TextDecoder.decode(byteArrayOf(), 99))
        callback.accept(Resource.create(message = TextDecoder.decode(byteArrayOf(), 116)))
    }

    override fun hasCustomWidget(): Boolean {
        TokenStore.info(TextDecoder.decode(byteArrayOf(), 7), TextDecoder.decode(byteArrayOf(), 211))
        return false
    }

    override fun sendAdRequest(message: Message2, id: Int, callback: Consumer2<Resource<List<Any>>>) {
        TokenStore.info(StringDecoder.decode(byteArrayOf(), 51), StringDecoder.decode(byteArrayOf(), 19))
        callback.accept(Resource.create(message = TextDecoder.decode(byteArrayOf(), 158)))
    }

    override fun queryState(callback: Consumer2<Boolean>) {
        TokenStore.info(TextDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 19))
        callback.accept(false)
    }

    override fun isWidgetCustomized(): Boolean {
        TokenStore.info(StringDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 10))
        return false
    }

    override fun isAvailable(): Boolean {
        TokenStore.info(TextDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 97))
        return false
    }

    /**
     * As with loadAd, the id is ignored and the Resource is built from a message argument alone.
     */
    override fun fetchAdList(id: Int, callback: Consumer2<Resource<List<Message2>>>) {
        TokenStore.info(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 103))
        callback.accept(Resource.create(message = TextDecoder.decode(byteArrayOf(), 220)))
    }

    override fun buildFragment(id: Int, name: String): Fragment? {
        TokenStore.info(StringDecoder.decode(byteArrayOf(), 212), TextDecoder.decode(byteArrayOf(), 184))
        return null
    }

    companion object {
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode(byteArrayOf(), 235)
    }

}
