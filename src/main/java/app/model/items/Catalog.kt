/*
 * Defines a catalog of convertible items. Each Item scales values by its factor, pairs itself with
 * a weight, and builds a display label from string resources.
 */
package app.model.items

import android.content.Context
import com.axh.mfsmxc.R

interface Catalog {
    open class Item(
        val nameRes: Int, val unitRes: Int,
        val factor: Double, val key: String
    ) {
        /**
         * Multiplying by the factor is undone by divideBy: with factor 1000, 2.0 becomes 2000.0
         * and back. A zero factor makes divideBy return infinity or NaN.
         */
        open fun multiplyBy(value: Double): Double =
            value * factor

        open fun divideBy(value: Double): Double =
            value / factor

        fun weighted(weight: Double): Weighted<Item> =
            Weighted(weight, this)

        // Formats the name and unit string resources into one label.
        fun label(context: Context): String =
            context.getString(R.string.zur, context.getString(nameRes), context.getString(unitRes))
    }

    val items: List<Item>
    val key: String
    fun adjust(weighted: Weighted<Item>, catalog: Item): Weighted<Item>
    val first: Item
    val second: Item

    val count: Int

    val size: Int

    companion object
}
