/*
 * Formats doubles with configurable separators and reformats text already written with them:
 * formatText strips the separators, parses the result, then calls format, which builds a fresh
 * DecimalFormat from the current fields on every call.
 */
package app.model.items

import com.mv.bl.StringDecoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class NumberFormatter(
    var decimalSeparator: String = StringDecoder.decodeString(byteArrayOf(), 80),
    var groupingSeparator: String = StringDecoder.decodeString(byteArrayOf(), 113)
) {

    fun stripSeparators(input: String): String =
        input.replace(groupingSeparator, "")
            .replace(decimalSeparator, app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 73))

    fun formatText(result: String): String = format(stripSeparators(result).toDouble())

    fun format(value: Double): String {
        val symbols = DecimalFormatSymbols(Locale.US).apply {
            // single() throws unless each separator is exactly one character long.
            this.decimalSeparator = this@NumberFormatter.decimalSeparator.single()
            this.groupingSeparator = this@NumberFormatter.groupingSeparator.single()
        }
        val decimal = DecimalFormat().apply {
            // At most twelve fractional digits are kept, so 1.0 / 3 prints twelve threes.
            maximumFractionDigits = 12
            decimalFormatSymbols = symbols
            isGroupingUsed = true
        }
        val formatted = decimal.format(value)
        return formatted
    }

}
