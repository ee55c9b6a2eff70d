/*
 * Registers a LabeledItem through the DRouter @Service annotation. Its id, title and KEY each come
 * from a StringDecoder call given a byte array and an int, and the id uses a different decoder
 * class.
 */
package app.binding.generated3

import com.didi.drouter.annotation.Service
import com.mv.bl.StringDecoder
import app.binding.model.LabeledItem

@Service(function = [LabeledItem::class])
class HomeService : LabeledItem {
    override fun getId(): Any {
            return StringDecoder.decode(byteArrayOf(), 79)
        }

    override fun getTitle(): String {
            return app.common.util.text.codec.StringDecoder.decodeString(byteArrayOf(), 37)
        }

    companion object {
        @JvmField
        val KEY: String = app.common.util.text.codec.StringDecoder.decodeString(byteArrayOf(), 26)
    }
}
