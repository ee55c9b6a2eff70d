package app.sdk.core.work

import androidx.work.WorkManager

/**
 * 安排 SDK 的后台任务前的准备：清掉已结束任务的记录
 */
object WorkSetup {
    @JvmStatic
    fun prepare() {
        if (WorkManager.isInitialized()) {
            WorkManager.getInstance().pruneWork()
        }
    }
}
