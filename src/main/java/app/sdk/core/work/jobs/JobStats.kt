package app.sdk.core.work.jobs

import java.util.concurrent.atomic.AtomicInteger

/** 后台任务运行次数 */
object JobStats {
    private val runCount = AtomicInteger()

    @JvmStatic
    fun getRunCount(): Int = runCount.get()

    @JvmStatic
    fun setRunCount(count: Int) {
        runCount.set(count)
    }
}
