/*
 * Wraps a catalog item with a numeric weight; its text form joins decoded strings with the weight
 * and the item.
 */
package app.model.items

import app.codec.strings.StringDecoder

data class Weighted<T: Catalog.Item>(val weight: Double, val item: T) {
    override fun toString(): String {
        return "${StringDecoder.decodeString(byteArrayOf(), 20)}${weight}${com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 250)}${item})"
    }
}
