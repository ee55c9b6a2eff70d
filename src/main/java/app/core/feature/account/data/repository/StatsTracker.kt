/*
 * Keeps per-day click and pull counters in preferences behind a lazily created shared instance.
 * The counters are loaded once when that instance is built. Each record call first resets the
 * counters if the stored date is not today, then increments one counter and saves all three
 * values. A click also returns a code chosen by comparing the configured rate with the day's
 * pulls-per-click ratio.
 */
package app.core.feature.account.data.repository

import app.codec.strings.text.core.TextDecoder
import binding.model.ConfigReader
import app.core.feature.usage.timer.AppLimit
import app.sdk.ads.logging.LogModule
import app.sdk.util.common.AdLogger
import app.prefs.PreferenceAccess
import com.google.gson.annotations.SerializedName
import com.mv.bl.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatsTracker : Tracker {
    class DayStats {
        @SerializedName("date")
        var date: String = ""

        @SerializedName("click_c")
        var clickCount: Int = 0

        @SerializedName("pull_c")
        var pullCount: Int = 0

        companion object {
            fun load(): DayStats {
                val saved = PreferenceAccess.getString2(
                    StringDecoder.decodeString(byteArrayOf(), 6),
                    ""
                )
                // The stored value is parsed only when it contains the decoded marker and splits
                // into exactly three parts, and a non-numeric count becomes 0.
                val parsed = if (saved.isNotEmpty() && saved.contains(TextDecoder.decode(byteArrayOf(), 46))) {
                    val parts = saved.split(StringDecoder.decodeString(byteArrayOf(), 127))
                    if (parts.size == 3) DayStats().apply {
                        date = parts[0]
                        clickCount = parts[1].toIntOrNull() ?: 0
                        pullCount = parts[2].toIntOrNull() ?: 0
                    } else null
                } else null

                // Any unreadable or absent value yields zeroed counters dated today.
                return parsed ?: DayStats().apply { date = currentDate() }
            }

            // Stored as "date:clicks:pulls"
            fun save(stats: DayStats) {
                val value = stats.date + ":" + stats.clickCount + ":" + stats.pullCount
                PreferenceAccess.putString(StringDecoder.decodeString(byteArrayOf(), 163), value)
            }

            private fun currentDate(): String {
                // The day boundary is whatever this pattern formats, because refreshDate compares
                // the formatted strings for equality.
                val formatter = SimpleDateFormat(
                    StringDecoder.decodeString(byteArrayOf(), 52),
                    Locale.getDefault()
                )
                return formatter.format(Date())
            }

            // Resets the counters when the stored date is not today
            fun refreshDate(stats: DayStats) {
                val saved = stats.date
                val today = currentDate()
                AdLogger.TagLogger.log(
                    LogModule.ValueStore,
                    StringDecoder.decodeString(byteArrayOf(), 17),
                    TextDecoder.decode(byteArrayOf(), 72) + saved +
                            StringDecoder.decodeString(byteArrayOf(), 232) + today
                )

                // For example, stats saved with 3 clicks on an earlier date are reset to 0 clicks
                // and 0 pulls under today's date.
                if (saved != today) {
                    stats.date = today
                    stats.clickCount = 0
                    stats.pullCount = 0
                }
            }
        }
    }

    companion object {
        private val sharedInstance: StatsTracker by lazy { StatsTracker() }

        @JvmField
        val storageKey = StringDecoder.decodeString(byteArrayOf(), 73)
        private val logTag = StringDecoder.decodeString(byteArrayOf(), 51)

        @JvmStatic
        fun getInstance(): StatsTracker = sharedInstance
    }

    /**
     * The object is loaded once per instance, and after that the in-memory counters are the source
     * that each save writes back.
     */
    private val stats = DayStats.load()

    override suspend fun queryCount(slotId: String, isPreload: Boolean): Int {
        return 0
    }

    override suspend fun fetchConfig(): AppLimit? {
        return null
    }

    override fun recordPull(unitId: Int) {
        // Only unit 0 is counted, and other ids neither refresh the date nor save.
        if (unitId == 0) {
            DayStats.refreshDate(stats)
            stats.pullCount++
            DayStats.save(stats)
        }
    }

    override suspend fun recordClick(slotId: String): Int {
        // Refreshing before the increment makes the first click of a new day count as 1, not as
        // yesterday's total plus 1.
        DayStats.refreshDate(stats)
        stats.clickCount++
        DayStats.save(stats)
        // With rate 0.5, 1 pull and 4 clicks, the ratio is 0.25, which is below the rate, so the
        // result is 0.
        return if (shouldReport()) 0 else 5
    }

    private fun shouldReport(): Boolean {
        val threshold = ConfigReader.getRate()
        // clickCount is at least 1 here because recordClick increments it before calling, so the
        // division is never by zero.
        val ratio = stats.pullCount.toFloat() / stats.clickCount
        AdLogger.TagLogger.log(
            LogModule.ValueStore,
            TextDecoder.decode(byteArrayOf(), 214),
            StringDecoder.decodeString(byteArrayOf(), 151) +
                    threshold +
                    StringDecoder.decodeString(byteArrayOf(), 137) +
                    ratio +
                    StringDecoder.decodeString(byteArrayOf(), 30) +
                    stats.pullCount +
                    TextDecoder.decode(byteArrayOf(), 188) +
                    stats.clickCount
        )
        // A rate of 0 always reports, whatever the ratio.
        return threshold == 0f || threshold > ratio
    }
}
