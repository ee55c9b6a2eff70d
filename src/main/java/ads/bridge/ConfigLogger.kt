/*
 * Implements MessageSender by turning every call into one SessionStore.log entry. Each entry has a
 * decoded tag and a decoded prefix followed by the call's arguments. The logger keeps no state, so
 * calls may come in any order.
 */
package ads.bridge

import app.diagnostics.session.SessionStore
import app.log.log
import app.codec.strings.core.impl.LayoutInflater
import com.mv.bl.StringDecoder

class ConfigLogger : MessageSender {

    companion object {
        @JvmField
        val TAG: String = LayoutInflater.decodeString(byteArrayOf(), 36)
    }

    override fun send(message: String) {
        // The message is appended to the prefix unchanged.
        SessionStore.log(LayoutInflater.decodeString(byteArrayOf(), 219), StringDecoder.decodeString(byteArrayOf(), 58) + message)
    }

    override fun reportEvent(name: String, params: Map<String, String>) {
        // The map is appended through its toString, e.g. params {k=v} appears as "{k=v}".
        SessionStore.log(LayoutInflater.decodeString(byteArrayOf(), 71), LayoutInflater.decodeString(byteArrayOf(), 112) + name + LayoutInflater.decodeString(byteArrayOf(), 24) + params)
    }

    override fun setMode(mode: Int) {
        // The Int is concatenated as decimal text, e.g. mode 3 becomes "3".
        SessionStore.log(LayoutInflater.decodeString(byteArrayOf(), 170), LayoutInflater.decodeString(byteArrayOf(), 253) + mode)
    }

    override fun notifyStatus(level: Int) {
        SessionStore.log(LayoutInflater.decodeString(byteArrayOf(), 186), StringDecoder.decodeString(byteArrayOf(), 108) + level)
    }

    override fun setLevel(level: Int) {
        SessionStore.log(StringDecoder.decodeString(byteArrayOf(), 159), LayoutInflater.decodeString(byteArrayOf(), 15) + level)
    }
}
