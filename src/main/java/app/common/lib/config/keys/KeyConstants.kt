package app.common.lib.config.keys

import com.mv.bl.StringDecoder

/** Names of the daily-reset work: its unique work name and the counter it keeps. */
object KeyConstants {
    fun uniqueWorkNameKey(): String = StringDecoder.decodeString(byteArrayOf(), 117)

    fun workTagKey(): String = StringDecoder.decodeString(byteArrayOf(), 118)
}
