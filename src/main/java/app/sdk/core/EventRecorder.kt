package app.sdk.core

import android.util.Log

/**
 * SDK 事件记录：按 SDK 初始化后的时间写到日志
 */
object EventRecorder {
    private const val TAG = "EventRecorder"

    @JvmStatic
    fun record(event: String) {
        Log.i(TAG, "[" + CountdownState.current().elapsed() + "ms] " + event)
    }
}
