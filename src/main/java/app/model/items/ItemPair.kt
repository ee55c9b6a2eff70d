/*
 * Holds two catalog items in an immutable data class whose text form joins decoded strings with
 * both items.
 */
package app.model.items

import app.codec.strings.StringDecoder

data class ItemPair(
    val first: Catalog.Item,
    val second: Catalog.Item,
) {
    override fun toString(): String {
        return "${StringDecoder.decodeString(byteArrayOf(), 119)}${first}${com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 56)}${second})"
    }
}
