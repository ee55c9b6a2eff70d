package app.feature.main.module.sync.jobs

import androidx.work.WorkManager
import app.crypto.aes.AppHolder
import com.mv.bl.StringDecoder
import app.sync.work.SyncWorker as TimeSyncWorker

/** 服务器时间同步任务的安排与取消 */
object SyncWorker {

    fun schedule(delayMillis: Long) {
        TimeSyncWorker.enqueueSync(delayMillis)
    }

    fun reset() {
        WorkManager.getInstance(AppHolder.getContext())
            .cancelUniqueWork(StringDecoder.decodeString(byteArrayOf(), 148))
    }
}
