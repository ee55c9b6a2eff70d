package app.core.shared.model

import app.strings.codec.runtime.core.TextDecoder
import com.mv.bl.StringDecoder

/**
 * Data class representing a triple of strings.
 *
 * @property first The first string in the triple.
 * @property second The second string in the triple.
 * @property third The third string in the triple.
 */
data class StringTriple(
    var first: String = "",
    var second: String = "",
    var third: String = ""
) {
    /**
     * Returns a string representation of this StringTriple.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 255) + first +
            TextDecoder.decode(byteArrayOf(), 244) + second +
            TextDecoder.decode(byteArrayOf(), 170) + third + ")"
    }

    /**
     * Optional tag to associate with this triple; not part of equals or hashCode.
     */
    var tag: Any? = null
}
