package app.common.storage.keys.constants

import com.mv.bl.StringDecoder

/** Names of the stored settings keys that ConfigPrefs reads besides its own (hidden strings, as its own are). */
object KeyConstants {
    val firstKey: String = StringDecoder.decodeString(byteArrayOf(), 0)

    val secondFlagKey: String = StringDecoder.decodeString(byteArrayOf(), 1)
}
