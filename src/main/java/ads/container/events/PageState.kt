/*
 * Mutable holder for four text fields that toString joins into one string.
 */
package ads.container.events

import app.text.TextDecoder
import com.mv.bl.StringDecoder

class PageState {
    var title: String = ""
    var author: String = ""
    var summary: String = ""
    var content: String = ""

    /**
     * Output order is title, author, summary, content, each after a decoded literal, with one more
     * decoded literal at the end.
     */
    override fun toString(): String {
        return StringDecoder.decodeString(byteArrayOf(), 117) + title + StringDecoder.decodeString(byteArrayOf(), 108) + author + StringDecoder.decodeString(byteArrayOf(), 43) + summary + StringDecoder.decodeString(byteArrayOf(), 111) + content + TextDecoder.decode(byteArrayOf(), 175)
    }
}
