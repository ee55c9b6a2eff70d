/*
 * Keeps a process-wide singleton that owns two TimeRecord anchors, primary and secondary, each
 * cached in memory and mirrored in TimeCacheStore. The getters reload a record from the store when
 * the cached copy is missing or fails isValid, and they replace an invalid stored record with a
 * fresh one. The save methods keep whichever record was set first. syncTime asks HttpTimeSync for
 * a time and back-fills offsets into records that lack one, after which elapsed values come from
 * the synced timeline.
 */
package app.timesync.clock

import android.os.SystemClock
import app.codec.strings.core.impl.TextDecoder
import app.sync.work.SyncWorker
import com.mv.bl.StringDecoder

class TimeTracker private constructor() {

    private var primaryRecord: TimeRecord? = null
    private var secondaryRecord: TimeRecord? = null

    /**
     * Creates a record only when neither memory nor the store yields one.
     */
    fun ensurePrimaryRecord() {
        if (getPrimaryRecord() != null) {
            return
        }
        val record = createRecord()
        savePrimaryRecord(record)
    }

    fun getSecondaryElapsedMillis(): Long {
        val record = getSecondaryRecord()
        return if (record != null) record.getElapsedMillis() else 0
    }

    private fun saveSecondaryRecord(record: TimeRecord?) {
        if (record == null) {
            return
        }
        // An existing secondary record is kept, and the new one is dropped without being written.
        if (secondaryRecord != null) {
            return
        }
        secondaryRecord = record
        TimeCacheStore.instance.writeRecord(StringDecoder.decodeString(byteArrayOf(), 59), record)
    }

    fun getPrimaryRecord(): TimeRecord? {
        if (primaryRecord == null || !primaryRecord!!.isValid()) {
            // 读取持久化时间
            var record = TimeCacheStore.instance.readRecord(StringDecoder.decodeString(byteArrayOf(), 148))
            // A null result from the store stays null, so callers must handle a missing record.
            if (record != null && !record.isValid()) {
                record = createRecord()
                TimeCacheStore.instance.writeRecord(TextDecoder.decodeString(byteArrayOf(), 163), record)
            }
            primaryRecord = record
        }
        return primaryRecord
    }

    fun resetRecord(): Boolean {
        if (getSecondaryRecord() == null) {
            val record = createRecord()
            saveSecondaryRecord(record)
        }
        // Schedules a sync with argument 0L whether or not a record was created, and the method
        // returns true in every case.
        SyncWorker.enqueueSync(0L)

        return true
    }

    val primaryElapsedMillis: Long
        get() {
            val record = getPrimaryRecord()
            return if (record != null) record.getElapsedMillis() else 0
        }

    private fun savePrimaryRecord(record: TimeRecord?) {
        if (record == null) {
            return
        }
        if (primaryRecord != null) {
            return
        }
        primaryRecord = record

        TimeCacheStore.instance.writeRecord(StringDecoder.decodeString(byteArrayOf(), 35), record)
    }

    fun getSecondaryRecord(): TimeRecord? {
        if (secondaryRecord == null || !secondaryRecord!!.isValid()) {
            var record = TimeCacheStore.instance.readRecord(StringDecoder.decodeString(byteArrayOf(), 228))
            if (record != null && !record.isValid()) {
                record = createRecord()
                TimeCacheStore.instance.writeRecord(StringDecoder.decodeString(byteArrayOf(), 224), record)
            }
            secondaryRecord = record
        }
        return secondaryRecord
    }

    private val timeSource by lazy { HttpTimeSync() }
    suspend fun syncTime(): Long {
        val wallTime = timeSource.syncTime()
        if (wallTime > 0) {
            val primary = getPrimaryRecord()
            // Only records without an offset are back-filled, so this method never overwrites an
            // existing offset.
            if (primary != null && primary.offset <= 0) {
                // Subtracting the boot time passed since creation gives the synced time at
                // creation, e.g. server time 5,000,000, elapsedRealtime 300,000 and elapsedStart
                // 100,000 give 4,800,000.
                primary.offset = wallTime - (SystemClock.elapsedRealtime() - primary.elapsedStart)
                TimeCacheStore.instance.writeRecord(TextDecoder.decodeString(byteArrayOf(), 231), primary)
            }
            val secondary = getSecondaryRecord()
            if (secondary != null && secondary.offset <= 0) {
                secondary.offset = wallTime - (SystemClock.elapsedRealtime() - secondary.elapsedStart)
                TimeCacheStore.instance.writeRecord(StringDecoder.decodeString(byteArrayOf(), 55), secondary)
            }
        }
        return wallTime
    }

    fun createRecord(): TimeRecord {
        val record = TimeRecord()
        // This is 0 when no valid synced record exists, which leaves the new record relying on the
        // wall-clock check in isValid.
        record.offset = computeCurrentElapsed()
        record.wallTime = System.currentTimeMillis()
        record.elapsedStart = SystemClock.elapsedRealtime()
        return record
    }

    fun computeCurrentElapsed(): Long {
        var current: Long = 0
        val record = timeSource.lastRecord
        if (record != null && record.isValid()) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Projects the last synced time forward by the boot time passed since that record was
            // made.
            current = record.offset + elapsedRealtime - record.elapsedStart
        }
        return current
    }

    companion object {
        /**
         * The lazy delegate builds the single instance on the first access to instance.
         */
        private val singletonLazy = lazy { TimeTracker() }

        @JvmField
        val lookupKey: String = StringDecoder.decodeString(byteArrayOf(), 155)

        @JvmStatic
        val instance: TimeTracker
            get() = singletonLazy.value
    }
}
