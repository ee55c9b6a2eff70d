/*
 * Holds a mutable record for one key, whose constructor properties drive data-class equality and
 * copy while the properties declared in the body do not. setParam stores a pair in a lazily
 * created map, and toString assembles a summary from decoded labels.
 */
package app.auth.credentials

import androidx.lifecycle.LifecycleOwner
import ads.container.events.ViewItem
import ads.container.view.AdViewHolder
import app.common.strings.codec.cipher.StringCipher
import com.mv.bl.StringDecoder
import java.util.HashMap

data class SessionState(
    val key: String,
    var owner: LifecycleOwner? = null,
    var phase: AdViewHolder? = null,
    var state: Long = 0L,
    var depth: Int = 0,
) {
    var retriesLeft: Int = 0
    var params: HashMap<String, String>? = null
    var packet: ViewItem? = null
    var originalIntent: AdViewHolder? = null
    var saveIntent: AdViewHolder? = null
    var level: Int = 0
    var neededAuth: String = ""
    var counter: Int = 0
    var previousChain: AdViewHolder? = null

    // Puts both values under fixed keys, creating the map on first use
    fun setParam(key: String, value: String) {
        if (params == null) params = HashMap()
        // Only these two keys are ever written here, so each call replaces the pair stored by the
        // previous one.
        params?.put(StringDecoder.decodeString(byteArrayOf(), 18), key)
        params?.put(StringDecoder.decodeString(byteArrayOf(), 149), value)
    }

    /**
     * Owner and phase are reported only as whether they are set; body fields other than neededAuth
     * and counter are left out.
     */
    override fun toString(): String =
        StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 125))
            .append(key)
            .append(StringCipher.decode(byteArrayOf(), 174)).append(owner != null)
            .append(StringDecoder.decodeString(byteArrayOf(), 211))
            .append(phase != null)
            .append(StringDecoder.decodeString(byteArrayOf(), 20)).append(state)
            .append(StringDecoder.decodeString(byteArrayOf(), 21))
            .append(depth)
            .append(StringCipher.decode(byteArrayOf(), 117)).append(neededAuth)
            .append(StringCipher.decode(byteArrayOf(), 4)).append(counter).append(')').toString()
}
