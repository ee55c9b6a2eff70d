/*
 * Turns raw numbers into display strings. Byte counts are scaled to a 1024-based unit, millisecond
 * durations become minutes and seconds, and timestamps become dates through SimpleDateFormat in
 * the default locale.
 */
package app.format

import app.codec.strings.StringDecoder
import app.init.Logger2
import com.mv.bl.StringCipher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Formats {

    fun formatBytes(bytes: Long): String {
        val KB = 1024L
        val MB = KB * 1024L
        val GB = MB * 1024L
        // Each tier is 1024 times the one before. For example, 1536 bytes is below MB, so it is
        // divided by KB to give 1.5 with the KB-tier suffix.
        val (size, suffix) = when {
            bytes < KB -> String.format(StringDecoder.decode(byteArrayOf(), 105), bytes.toDouble()) to StringCipher.decode(byteArrayOf(), 20)
            bytes < MB -> String.format(StringCipher.decode(byteArrayOf(), 226), bytes.toDouble() / KB) to StringCipher.decode(byteArrayOf(), 238)
            bytes < GB -> String.format(StringDecoder.decode(byteArrayOf(), 245), bytes.toDouble() / MB) to StringDecoder.decode(byteArrayOf(), 81)
            else       -> String.format(StringDecoder.decode(byteArrayOf(), 30), bytes.toDouble() / GB) to StringCipher.decode(byteArrayOf(), 65)
        }
        return size + suffix
    }

    fun formatDuration(durationMs: Long): String {
        // Integer division drops partial seconds. For example, 125999 ms gives 125 s, which is 2
        // minutes and 5 seconds.
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return String.format(StringDecoder.decode(byteArrayOf(), 33), minutes, seconds)
    }

    fun formatDate(
        timestamp: Long,
        pattern: String = StringCipher.decode(byteArrayOf(), 101)
    ): String {
        // An invalid pattern makes SimpleDateFormat throw. The failure is logged and an empty
        // string is returned in its place.
        return runCatching {
            val formatter = SimpleDateFormat(pattern, Locale.getDefault())
            formatter.format(Date(timestamp))
        }.getOrElse {
            Logger2.logDebug(
                "$timestamp${StringDecoder.decode(byteArrayOf(), 97)}$pattern${StringCipher.decode(byteArrayOf(), 1)}"
            )
            ""
        }
    }
}
