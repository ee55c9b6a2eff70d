/*
 * Supplies default behaviour for the job interface, leaving subclasses to provide the tag, the
 * work itself and the retry delay, while finishing does nothing, the retry count is one and the
 * job is enabled.
 */
package app.sync.worker

import com.mv.bl.StringDecoder

/**
 * 作用：为任务接口提供默认实现与常用工具，便于具体任务只关注业务逻辑。
 */
abstract class BaseJob : JobTask {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 109)
    }

    /**
     * 按下标取元素，下标越界时取首个或最后一个元素。
     */
    fun <T> getClampedItem(list: List<T>, index: Int): T {
        // Clamps the index into range, for example size 3 with index 5 gives 2 and index -1 gives
        // 0; an empty list still throws because the index becomes 0 or -1.
        val size = list.size
        var i = index
        if (i < 0) {
            i = 0
        } else if (i >= size) {
            i = size - 1
        }
        return list[i]
    }

    abstract override val tag: String

    override fun onFinished(shouldRetry: Boolean) = Unit

    abstract override suspend fun doWork(): Boolean

    abstract override fun getDelayMillis(attempt: Int): Long

    /**
     * Returns 1 whatever the flag is.
     */
    override fun getRetryCount(retry: Boolean): Int {
        return 1
    }

    override fun isEnabled(): Boolean {
        return true
    }

}
