/*
 * Schedules one-time WorkManager jobs and cancels them, using the worker class name as the unique
 * work name. It also stores and reads a per-worker record in preferences under that same name.
 * enqueueDelayed and cancelWork share the name, so cancelling a class targets whatever was
 * enqueued for it. loadRecord and loadRecordByTag read the key that saveRecord writes and parse it
 * as a JobRecord, returning null if that fails.
 */
package app.sync.worker

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.codec.StringCodec
import app.crypto.aes.AppHolder
import app.crypto.aes.JsonUtils
import app.log.PrefixedLogger
import app.prefs.PreferenceStoreImpl
import com.google.gson.Gson
import com.mv.bl.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * 封装 WorkManager 调用与持久化，外层只暴露类型安全的 API。
 */
object WorkScheduler {
    private val gsonLazy = lazy { Gson() }
    private val workTagPrefix: String = StringDecoder.decode(byteArrayOf(), 224)
    @JvmField
    val defaultTag: String = StringDecoder.decode(byteArrayOf(), 192)

    /**
     * 入队一个延迟执行的可重试任务。
     */
    fun enqueueDelayed(
        workerClass: Class<out RetryWorker>,
        delayMs: Long = 0,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraintsBlock: (Constraints.Builder.() -> Unit)? = null
    ) {
        // The optional block configures the builder before build; with null the request has
        // default, empty constraints.
        val constraints = Constraints.Builder().apply {
            constraintsBlock?.invoke(this)
        }.build()

        // The class name is the unique work name, so enqueuing the same class again is resolved by
        // policy, and the default REPLACE swaps the pending request for the new one.
        val workerName = workerClass.name
        PrefixedLogger.getInstance().createTagHolder(StringDecoder.decode(byteArrayOf(), 230))
                .error(
                        StringDecoder.decode(byteArrayOf(), 149),
                        StringCodec.decode(byteArrayOf(), 240) + workerName +
                                StringDecoder.decode(byteArrayOf(), 152) + delayMs
                )

        // The worker's class name travels as input data so the running worker can read it.
        val input = Data.Builder()
                .putString(StringCodec.decode(byteArrayOf(), 112), workerName)
                .build()

        val request = OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(constraints)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setInputData(input)
                .build()

        WorkManager.getInstance(AppHolder.getContext())
                .enqueueUniqueWork(workerName, policy, request)
    }

    /**
     * 取消唯一命名工作。
     */
    fun cancelWork(workerClass: Class<out RetryWorker>) {
        // This uses the same class-name key as enqueueDelayed, so it cancels work enqueued for
        // this class.
        val workerName = workerClass.name
        PrefixedLogger.getInstance().createTagHolder(StringCodec.decode(byteArrayOf(), 210))
                .error(
                        StringDecoder.decode(byteArrayOf(), 155),
                        StringCodec.decode(byteArrayOf(), 56) + workerName
                )
        WorkManager.getInstance(AppHolder.getContext())
                .cancelUniqueWork(workerName)
    }

    /**
     * 存储工作记录，用于重试记录追踪。
     */
    fun saveRecord(workerClass: Class<out RetryWorker>, needRetry: Boolean) {
        // The record holds the current wall-clock time and whether a retry was requested, and it
        // is stored under the worker class name.
        val rec = JobRecord(
                ts = System.currentTimeMillis(),
                retried = needRetry
        )
        PreferenceStoreImpl.instance.putObject(workerClass.name, rec)
    }

    fun loadRecord(workerClass: Class<out RetryWorker>): JobRecord? {
        // A missing key yields the default empty string for the parser, and any exception thrown
        // while reading or parsing turns into null.
        return try {
            val pref = PreferenceStoreImpl.instance
            val str = pref.getString(workerClass.name, "")
            JsonUtils.fromJson2(str, JobRecord::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * This takes the preference key directly, so it finds the same record as loadRecord when the
     * tag equals the worker class name.
     */
    fun loadRecordByTag(tag: String): JobRecord? {
        return try {
            val pref = PreferenceStoreImpl.instance
            val str = pref.getString(tag, "")
            JsonUtils.fromJson2(str, JobRecord::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The Gson instance is created on first access and reused after that.
     */
    private fun getGson(): Gson {
        return gsonLazy.value
    }
}
