package app.sdk.core

import android.os.SystemClock

/**
 * SDK 初始化完成后开始的一轮计时；start() 开始新的一轮，current() 为当前这一轮
 */
class CountdownState private constructor(private val startedAt: Long) {

    /** 已经开始（初始化完成后）即为活动状态 */
    fun isActive(): Boolean = startedAt > 0L

    /** 这一轮开始后过去的毫秒数 */
    fun elapsed(): Long = if (isActive()) SystemClock.elapsedRealtime() - startedAt else 0L

    companion object {
        @Volatile
        private var state = CountdownState(0L)

        @JvmStatic
        fun start() {
            state = CountdownState(SystemClock.elapsedRealtime())
        }

        @JvmStatic
        fun current(): CountdownState = state
    }
}
