package app.sdk.core.sync.remote

import android.os.SystemClock
import app.sdk.core.EventRecorder
import java.util.concurrent.TimeUnit

/**
 * 与服务端的同步节奏：prepare() 后开始计时，refresh() 在强制或距上次同步超过间隔时同步一次并记下
 */
class SyncClient private constructor() {
    @Volatile
    private var prepared = false
    @Volatile
    private var lastSyncTime = 0L
    private var syncCount = 0

    fun prepare() {
        prepared = true
    }

    @Synchronized
    fun refresh(force: Boolean) {
        if (!prepared) return
        val now = SystemClock.elapsedRealtime()
        if (!force && lastSyncTime != 0L && now - lastSyncTime < SYNC_INTERVAL) return
        lastSyncTime = now
        syncCount++
        EventRecorder.record("sync #$syncCount" + if (force) " (forced)" else "")
    }

    companion object {
        private val SYNC_INTERVAL = TimeUnit.MINUTES.toMillis(30)
        private val instance = SyncClient()

        @JvmStatic
        fun getInstance(): SyncClient = instance
    }
}
