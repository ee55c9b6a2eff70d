/*
 * Fetches a time from a randomly chosen host's HTTP Date header and records it alongside the local
 * wall-clock and elapsed-realtime readings. syncTime calls fetchServerTime, then saveRecord keeps
 * the record in lastRecord and persists it through TimeCacheStore. lastRecord lazily reloads from
 * that store the first time it is read.
 */
package app.timesync.clock

import android.os.SystemClock
import app.codec.text.TextDecoder
import app.crypto.aes.ConfigStore
import app.log.TagLogger
import com.mv.bl.StringDecoder
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class HttpTimeSync {
    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 249)
    }

    /**
     * 时间服务器URL列表
     */
    private val hosts = arrayListOf<String>()

    /**
     * On a read with no cached value it loads from TimeCacheStore, and if that returns null the
     * load is tried again on the next read.
     */
    var lastRecord: TimeRecord? = null
        private set
        get() {
            if (field == null) {
                field = TimeCacheStore.readRecord(StringDecoder.decode(byteArrayOf(), 239))
            }
            return field
        }

    /**
     * 获取网络时间
     */
    private fun fetchServerTime(): Long {
        val host = pickHost()
        TagLogger.info(ConfigStore, TextDecoder.decode(byteArrayOf(), 207), "${StringDecoder.decode(byteArrayOf(), 200)}$host")

        val url: URL = URL(host)
        val conn: URLConnection = url.openConnection()
        if (conn is HttpURLConnection) {
            conn.requestMethod = StringDecoder.decode(byteArrayOf(), 147)
        }

        // Both timeouts are 3000 ms, so a slow host ends the sync quickly instead of blocking it.
        conn.readTimeout = 3000
        conn.connectTimeout = 3000
        conn.connect()

        // 取服务器响应头中的时间
        return conn.date
    }

    /**
     * 同步网络时间
     */
    suspend fun syncTime(): Long {
        // Any failure is printed and yields 0 with nothing saved, such as an empty host list
        // (pickHost returns null) or a timeout.
        return try {
            fetchServerTime().let { offset ->
                TimeRecord().apply {
                    this.offset = offset
                    // Both local readings are taken after the response arrives, so they pair with
                    // the server value just fetched.
                    this.wallTime = System.currentTimeMillis()
                    this.elapsedStart = SystemClock.elapsedRealtime()
                }.let { saveRecord(it) }
                offset
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    private fun pickHost(): String? = hosts.randomOrNull()

    /**
     * 保存时间记录
     */
    private fun saveRecord(record: TimeRecord?) {
        if (record == null) {
            return
        }
        lastRecord = record
        TimeCacheStore.writeRecord(StringDecoder.decode(byteArrayOf(), 184), record)
    }
}
