/*
 * Holds one displayable item: constructor values that fix its identity, plus mutable display state
 * (position, mode, note, a view-building callback, a click listener) and a lazily created store
 * for extras. equals and hashCode read only the nine constructor values, so changing display state
 * or extras never alters equality or hash-based lookup. toString joins those same values with
 * separator text from StringDecoder.
 */
package ads.container.events

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.codec.strings.StringDecoder
import app.resource.BiConsumerCallback

data class ViewItem(
    val itemId: Int, val title: String, val subtitle: String,
    val view: View, val count: Int, val tags: List<String?>?,
    val label: String, val description: String, val image: Bitmap?
) {
    var position = 0
    var mode = 0
    var note = ""
    /**
     * Takes a ViewGroup and a list of Views; it is only stored here and stays null until a caller
     * assigns it.
     */
    var viewFactory: BiConsumerCallback<ViewGroup, List<View>>? = null
    var clickListener: View.OnClickListener? = null
    /**
     * Stays null until the first putExtra, so items that never carry extras allocate no map.
     */
    private var extras: MutableMap<String, Any>? = null

    fun getExtra(key: String): Any? {
        // Yields null both when nothing was ever stored and when the key is absent, so callers
        // cannot tell the two apart.
        return if (extras == null) null else extras!![key]
    }

    fun putExtra(key: String, value: Any) {
        if (extras == null) {
            extras = HashMap()
        }
        // Putting an existing key again replaces its earlier value.
        extras!![key] = value
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ViewItem) return false
        // tags and image may be null and compare equal when both are null; view and image use
        // their own equals.
        return itemId == o.itemId && title == o.title && subtitle == o.subtitle && view == o.view && count == o.count && tags == o.tags && label == o.label && description == o.description && image == o.image
    }

    override fun hashCode(): Int {
        // Mixes the same nine fields as equals, in the same order, so equal items hash equally;
        // for example itemId 5 gives 5, then 31*5 = 155 plus the title hash.
        var result = itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + count.hashCode()
        // A null tags or image contributes 0.
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each separator comes from its own decodeString call with a different number argument.
        return com.mv.bl.StringDecoder.decodeString(
            byteArrayOf(), 154
        ) + itemId + StringDecoder.decodeString(
            byteArrayOf(), 206
        ) + title + StringDecoder.decodeString(
            byteArrayOf(), 31
        ) + subtitle + StringDecoder.decodeString(
            byteArrayOf(), 22
        ) + view + com.mv.bl.StringDecoder.decodeString(
            byteArrayOf(), 106
        ) + count + StringDecoder.decodeString(
            byteArrayOf(), 210
        ) + tags + StringDecoder.decodeString(
            byteArrayOf(), 127
        ) + label + StringDecoder.decodeString(
            byteArrayOf(), 217
        ) + description + StringDecoder.decodeString(byteArrayOf(), 25) + image + StringDecoder.decodeString(
            byteArrayOf(), 201
        )
    }

    companion object {
        const val KIND_ONE: Int = 1
        const val KIND_TWO: Int = 2
        const val KIND_THREE: Int = 3
        const val KIND_FOUR: Int = 4
        @JvmField
        val ENCODED_STRING_1: String =
            StringDecoder.decodeString(byteArrayOf(), 191)
        @JvmField
        val ENCODED_STRING_2: String =
            StringDecoder.decodeString(byteArrayOf(), 175)
        @JvmField
        val ENCODED_STRING_3: String =
            StringDecoder.decodeString(byteArrayOf(), 252)
        @JvmField
        val ENCODED_STRING_4: String =
            StringDecoder.decodeString(byteArrayOf(), 11)
        @JvmField
        val ENCODED_STRING_5: String =
            StringDecoder.decodeString(byteArrayOf(), 144)
        @JvmField
        val ENCODED_STRING_6: String =
            StringDecoder.decodeString(byteArrayOf(), 67)
        @JvmField
        val ENCODED_STRING_7: String =
            StringDecoder.decodeString(byteArrayOf(), 128)
        @JvmField
        val ENCODED_STRING_8: String =
            StringDecoder.decodeString(byteArrayOf(), 36)
        @JvmField
        val ENCODED_STRING_9: String =
            com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 8)
    }
}
