package app.sync.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.log.PrefixedLogger
import com.codec.strings.bytes.decoder.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.mv.bl.TextDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.TimeUnit

abstract class RetryWorker(
    appContext: Context, params: WorkerParameters
) : ListenableWorker(appContext, params) {
    companion object {
        val MIN_RETRY_DELAY: Long = TimeUnit.MINUTES.toMillis(4 * 60)
        val MAX_RETRY_DELAY: Long = TimeUnit.MINUTES.toMillis(2)
        private val attemptCounts = HashMap<String, Int>()

        @JvmField
        val tag: String = StringDecoder.decodeString(
            byteArrayOf(
            ), 141
        )
    }

    open val minRetryDelay: Long
        get() = MAX_RETRY_DELAY

    open val maxRetryDelay: Long
        get() = MIN_RETRY_DELAY

    /**
     * Increments the stored attempt count for this work's input key when the run succeeded.
     *
     * @param success true if the run succeeded.
     */
    open fun recordAttempt(success: Boolean) {
        if (success) {
            inputData.getString(
                StringDecoder.decodeString(
                    byteArrayOf(
                    ), 44
                )
            )?.let {
                attemptCounts[it] = attemptCount + 1
            }
        }
    }

    /**
     * Returns the delay before the next run: what is left of [maxRetryDelay] after the record's
     * elapsed time when the record is failed and within it, else [minRetryDelay].
     */
    open fun computeDelay(attempt: Int, jobRecord: JobRecord?): Long {
        if (jobRecord == null) {
            return minRetryDelay
        }
        val timeBudget = maxRetryDelay
        val duration = jobRecord.elapsedMillis

        return if (jobRecord.isFailed && duration <= timeBudget) {
            (timeBudget - duration)
        } else {
            minRetryDelay
        }
    }

    /**
     * Returns the number of attempts recorded for the key in this work's input data.
     */
    open val attemptCount: Int
        get() {
            val requestId = inputData.getString(
                StringDecoder.decodeString(
                    byteArrayOf(
                    ), 157
                )
            )
            return attemptCounts[requestId] ?: 0
        }

    /**
     * Returns the job record named in this work's input data, if any.
     */
    open val runRecord: JobRecord?
        get() {
            inputData.getString(TextDecoder.decode(byteArrayOf(), 151))
                ?.let {
                    return WorkScheduler.loadRecordByTag(it)
                }
            return null
        }

    abstract fun shouldReschedule(): Boolean

    abstract suspend fun doWork(): Boolean

    /**
     * Runs [doWork] on the main scope, completes the future with its result and, if
     * [shouldReschedule] says so, enqueues this worker again after [computeDelay].
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            MainScope().launch {
                try {
                    val success = doWork()
                    recordAttempt(success)
                    completer.set(if (success) Result.success() else Result.failure())
                } catch (e: Exception) {
                    e.printStackTrace()
                    PrefixedLogger.getInstance()
                        .createTagHolder(
                            StringDecoder.decodeString(
                                byteArrayOf(
                                ), 17
                            )
                        )
                        .error(
                            StringDecoder.decodeString(
                                byteArrayOf(
                                ), 247
                            ),
                            StringDecoder.decodeString(
                                byteArrayOf(
                                ), 27
                            ) + e.message
                        )
                    completer.setException(e)
                } finally {
                    // Schedule retry.
                    if (shouldReschedule()) {
                        val delayInterval =
                            computeDelay(attemptCount, runRecord)
                        if (delayInterval != 0L) {
                            WorkScheduler.enqueueDelayed(
                                this@RetryWorker.javaClass, delayInterval + 100
                            )
                        }
                    }
                }
            }
        }
    }
}
