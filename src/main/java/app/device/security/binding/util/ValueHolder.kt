/*
 * Holds a single process-wide tag string, starting from a decoded default, which the TagLogger
 * overrides replace and return.
 */
package app.device.security.binding.util

import app.log.TagLogger
import com.mv.bl.StringDecoder

object ValueHolder : TagLogger() {

    private var value = StringDecoder.decode(byteArrayOf(), 157)

    override fun setTag(value: String) {
        ValueHolder.value = value
    }

    override fun getTag() = value
}
