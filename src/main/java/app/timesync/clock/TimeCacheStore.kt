/*
 * Persists a time record as a single preference string and parses it back. writeRecord joins the
 * three Long fields with '|' and stores the result under the given key. readRecord fetches that
 * string, splits it and rebuilds a TimeRecord, logging each step. A missing, malformed or
 * non-numeric entry makes readRecord return null rather than throw.
 */
package app.timesync.clock

import app.codec.text.TextDecoder
import app.crypto.aes.ConfigStore
import app.log.TagLogger
import app.prefs.PreferenceAccess
import com.mv.bl.StringDecoder

object TimeCacheStore {
    /**
     * Gives Java-style callers a singleton accessor that returns the object itself.
     */
    val instance: TimeCacheStore get() = this

    private val logTag: String = TextDecoder.decode(byteArrayOf(), 235)

    @JvmField
    val recordKey: String = TextDecoder.decode(byteArrayOf(), 232)

    @JvmField
    val fileName: String = TextDecoder.decode(byteArrayOf(), 97)

    @JvmField
    val separator: String = StringDecoder.decode(byteArrayOf(), 49)

    /**
     * 写入时间记录
     */
    fun writeRecord(key: String, record: TimeRecord): Boolean {
        TagLogger.info(
            ConfigStore,
            StringDecoder.decode(byteArrayOf(), 169),
            "${TextDecoder.decode(byteArrayOf(), 69)}$key${TextDecoder.decode(byteArrayOf(), 136)}$record"
        )
        // 写入
        val data = "${record.offset}|${record.wallTime}|${record.elapsedStart}"
        // With offset 1700000000000, wallTime 1700000000123 and elapsedStart 5000, the stored
        // value is "1700000000000|1700000000123|5000".
        PreferenceAccess.putString(key, data)
        // Always reports success, because the outcome of putString is not checked.
        return true
    }

    /**
     * 读取时间记录
     */
    fun readRecord(key: String): TimeRecord? {
        TagLogger.info(ConfigStore, TextDecoder.decode(byteArrayOf(), 201), "${StringDecoder.decode(byteArrayOf(), 76)}$key")
        // An absent key falls back to the empty default, which the next check treats as no record.
        var data = PreferenceAccess.getString2(key, "")
        TagLogger.info(ConfigStore, StringDecoder.decode(byteArrayOf(), 39), "${TextDecoder.decode(byteArrayOf(), 150)}$data")
        if (data.isEmpty()) {
            TagLogger.info(ConfigStore, TextDecoder.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 129))
            return null
        }
        val datas: List<String> = data.split(StringDecoder.decode(byteArrayOf(), 155))
        // Exactly three fields are required, so a string with an extra separator or a missing
        // field is rejected.
        if (datas.size != 3) {
            TagLogger.info(
                ConfigStore,
                StringDecoder.decode(byteArrayOf(), 141),
                "${StringDecoder.decode(byteArrayOf(), 187)}${datas.size}${TextDecoder.decode(byteArrayOf(), 87)}"
            )
            return null
        }
        val offset = datas[0].toLongOrNull()
        val wallTime = datas[1].toLongOrNull()
        val elapsedStart = datas[2].toLongOrNull()

        // toLongOrNull turns a non-numeric field such as "x" into null, and then the whole record
        // is discarded.
        if (offset == null || wallTime == null || elapsedStart == null) {
            TagLogger.info(ConfigStore, TextDecoder.decode(byteArrayOf(), 193), TextDecoder.decode(byteArrayOf(), 96))
            return null
        }

        return TimeRecord().apply {
            this.offset = offset
            this.wallTime = wallTime
            this.elapsedStart = elapsedStart
        }.also {
            TagLogger.info(
                ConfigStore,
                TextDecoder.decode(byteArrayOf(), 170),
                "${TextDecoder.decode(byteArrayOf(), 99)}$it"
            )
        }
    }
}
