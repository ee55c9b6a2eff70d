package app.fragment.host.store

import app.codec.strings.StringDecoder
import app.log.TagLogger

// Logger whose tag can be replaced at runtime.
object TokenStore : TagLogger() {

    private var token = StringDecoder.decodeString(ByteArray(0), 137)

    override fun getTag(): String {
        return token
    }

    override fun setTag(tag: String) {
        token = tag
    }
}
