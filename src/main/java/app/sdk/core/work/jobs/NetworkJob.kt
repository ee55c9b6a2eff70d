package app.sdk.core.work.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.sdk.core.sync.remote.SyncClient

/** 联网后运行的任务：立即同步一次 */
class NetworkJob(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SyncClient.getInstance().refresh(true)
        return Result.success()
    }
}
