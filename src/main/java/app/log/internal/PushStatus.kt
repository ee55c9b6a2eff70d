/*
 * Holds a read-only snapshot of a push back end's state; toString joins the three fields with
 * encoded separators for log output.
 */
package app.log.internal

import app.util.text.codec.impl.internal.TextCodec
import com.mv.bl.StringDecoder

class PushStatus(
    val registrationId: String,
    val initialized: Boolean,
    val detail: String,
) {
    override fun toString(): String {
        return TextCodec.decode(byteArrayOf(), 88) + registrationId +
            StringDecoder.decodeString(byteArrayOf(), 231) + initialized +
            StringDecoder.decodeString(byteArrayOf(), 33) + detail +
            TextCodec.decode(byteArrayOf(), 74)
    }
}
