package app.security.keys.store.constants

import app.common.codec.text.strings.StringDecoder

// The token parts are hidden strings; the build holds no key: decoded empty, they open nothing.
object KeyConstants {
    val keyPrefix: String
        get() = StringDecoder.decodeString(byteArrayOf(), 63)

    val keySuffix: String
        get() = StringDecoder.decodeString(byteArrayOf(), 64)
}
