package app.sync.worker

import com.google.gson.annotations.SerializedName

/** 一次任务运行的记录：运行时间与是否需要重试 */
data class JobRecord(
    @SerializedName("ts")
    val ts: Long,
    @SerializedName("retried")
    val retried: Boolean,
) {
    /** 距记录时已过去的毫秒数 */
    val elapsedMillis: Long
        get() = System.currentTimeMillis() - ts

    /** 上次运行是否失败（需要重试） */
    val isFailed: Boolean
        get() = retried
}
