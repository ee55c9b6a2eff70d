/*
 * Holds an amount paired with a measurement value, covariant in the value type.
 */
package app.ui.model.measure

import app.core.text.codec.strings.StringDecoder

data class Measure<out T : Measurement.MeasureValue>(
    val amount: Double,
    val value: T
) {
    /**
     * Joins two decoded labels, the amount, the value and a closing parenthesis.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 180) + amount +
                StringDecoder.decode(byteArrayOf(), 198) + value + ")"
}
