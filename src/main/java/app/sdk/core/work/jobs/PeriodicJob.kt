package app.sdk.core.work.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.sdk.core.sync.remote.SyncClient

/** 定时任务：记一次运行，到期时同步 */
class PeriodicJob(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        JobStats.setRunCount(JobStats.getRunCount() + 1)
        SyncClient.getInstance().refresh(false)
        return Result.success()
    }
}
