/*
 * Singleton TagLogger that keeps one tag in memory, replaced by setTag and read by getTag.
 */
package app.tag

import app.log.TagLogger
import app.text.TextDecoder

object TagStore : TagLogger() {
    /**
     * Starts as a decoded default until setTag overwrites it.
     */
    private var sessionTag: String = TextDecoder.decode(byteArrayOf(), 74)

    override fun setTag(tag: String) {
        this.sessionTag = tag
    }

    override fun getTag(): String = sessionTag
}
