package app.log.config

import app.codec.strings.StringDecoder
import app.log.TagLogger

object AppLogger : TagLogger() {

    /** The logger itself, as Java callers named it. */
    val instance: AppLogger get() = this

    private var sharedTag = StringDecoder.decodeString(byteArrayOf(), 201)

    override fun setTag(tag: String) {
        sharedTag = tag
    }

    override fun getTag(): String {
        return sharedTag
    }

}
