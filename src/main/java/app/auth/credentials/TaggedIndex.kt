/*
 * Pairs an index with a Credentials tag, adding two mutable fields that stay outside equality and
 * the custom toString, which prints only index and tag.
 */
package app.auth.credentials

import app.common.strings.codec.cipher.StringCipher
import app.resource.Supplier
import com.mv.bl.StringDecoder

data class TaggedIndex(val index: Int, val tag: Credentials) {
    var access_sd_card_count: Int = 0

    var obs: Supplier<Boolean>? = null

    override fun toString(): String =
        StringDecoder.decodeString(byteArrayOf(), 74) + index +
            StringCipher.decode(byteArrayOf(), 15) + tag +
            StringCipher.decode(byteArrayOf(), 12)
}
