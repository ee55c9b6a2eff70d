/*
 * Holds date pattern constants and helpers that format and parse dates with the default locale,
 * and that count calendar-day differences between timestamps. formatMillis wraps a timestamp in a
 * Date and passes it to formatDate. daysSince measures from a timestamp to the current time
 * through the private daysBetween, and isToday checks that count for zero. Each call builds its
 * own SimpleDateFormat or Calendar, so no formatter or calendar state is shared between calls.
 */
package app.feedback

import app.codec.strings.core.text.StringDecoder
import com.mv.bl.StringCodec
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {
    @JvmField
    val PATTERN_YEAR: String = StringDecoder.decode(byteArrayOf(), 209)
    @JvmField
    val PATTERN_DATE: String = StringDecoder.decode(byteArrayOf(), 130)
    @JvmField
    val PATTERN_TIME: String = StringCodec.decode(byteArrayOf(), 42)
    @JvmField
    val PATTERN_SHORT: String = StringCodec.decode(byteArrayOf(), 100)
    @JvmField
    val PATTERN_DATE_TIME: String = StringDecoder.decode(byteArrayOf(), 33)
    @JvmField
    val PATTERN_ISO: String = StringCodec.decode(byteArrayOf(), 60)

    /**
     * Format Date object to string using specified pattern (locale-aware)
     */
    fun formatDate(date: Date,
                   pattern: String): String {
        // A new formatter is built on every call. The pattern must be valid SimpleDateFormat
        // syntax, or the constructor throws before any formatting happens.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Format millis timestamp to string using specified pattern
     */
    fun formatMillis(millis: Long,
                     pattern: String): String {
        return formatDate(Date(millis), pattern)
    }

    /**
     * Parse date string to Date object using specified pattern
     */
    fun parseDate(dateString: String,
                  pattern: String): Date? {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        // Any parse failure, including text that does not match the pattern, is printed and
        // returned as null rather than thrown. An invalid pattern still throws, because the
        // formatter is built outside the try.
        return try {
            sdf.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Get days between two dates
     */
    private fun daysBetween(startMillis: Long,
                            endMillis: Long): Int {
        // The timestamps are put in order first, so the result is the same whichever way round
        // they are passed and is never negative.
        var start = startMillis
        var end = endMillis
        if (start >= end) {
            val temp = start
            start = end
            end = temp
        }

        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = start
        endCalendar.timeInMillis = end

        val startYear = startCalendar.get(Calendar.YEAR)
        val endYear = endCalendar.get(Calendar.YEAR)

        // Across years, the days left in the start year, every full year in between and the end's
        // day of year are added up. For example, day 360 of a 365-day year to day 5 of the next
        // year gives 5 + 5 = 10.
        return if (endYear > startYear) {
            val startDay = startCalendar.get(Calendar.DAY_OF_YEAR)
            val endDay = endCalendar.get(Calendar.DAY_OF_YEAR)
            (startYear..endYear).sumOf { year ->
                when {
                    year == startYear -> {
                        val isLeap = GregorianCalendar().isLeapYear(startYear)
                        if (isLeap) 366 - startDay else 365 - startDay
                    }
                    year == endYear -> endDay
                    else -> if (GregorianCalendar().isLeapYear(year)) 366 else 365
                }
            }
        } else if (endYear == startYear) {
            // Within one year only the day-of-year difference counts, so two times on the same
            // calendar day give 0 whatever their hours.
            endCalendar.get(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR)
        } else {
            0
        }
    }

    /**
     * Get days since the specified timestamp
     */
    fun daysSince(millis: Long): Int {
        // Counts from the given time to now in the default time zone. A future timestamp is
        // counted the same way, because daysBetween orders its inputs.
        return daysBetween(millis, Date().time)
    }

    /**
     * Check if the timestamp is from today
     */
    fun isToday(millis: Long): Boolean {
        // True only when the timestamp and now fall on the same calendar day of the same year.
        return daysSince(millis) == 0
    }
}
