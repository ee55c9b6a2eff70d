/*
 * Stores the tag that TagLogger reads, starting from a StringDecoder result; setTag replaces it.
 */
package app.crypto.aes

import app.log.TagLogger
import com.mv.bl.StringDecoder

object ConfigStore : TagLogger() {

    private var value = StringDecoder.decodeString(ByteArray(0), 0x28)

    override fun setTag(value: String) {
        this.value = value
    }

    override fun getTag(): String = value
}
