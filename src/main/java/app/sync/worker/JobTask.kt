package app.sync.worker

/** 一个可重试的后台任务 */
interface JobTask {
    val tag: String

    /** 执行任务，返回是否成功 */
    suspend fun doWork(): Boolean

    /** 第 [attempt] 次重试前的等待时间 */
    fun getDelayMillis(attempt: Int): Long

    /** 最多重试的次数 */
    fun getRetryCount(retry: Boolean): Int

    fun isEnabled(): Boolean

    /** 任务结束时调用 */
    fun onFinished(shouldRetry: Boolean)
}
