/*
 * Runs a time sync as a background job through WorkManager and keeps rescheduling itself every
 * five minutes until a sync returns a positive value. doWork asks TimeTracker to sync. On failure
 * it enqueues a new delayed one-shot request and still reports success, so the next attempt comes
 * from that request. enqueueSync requires a connected network and registers the request as unique
 * work with REPLACE. Any pending request under the same name is therefore swapped out rather than
 * duplicated.
 */
package app.sync.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.crypto.aes.AppHolder as AppLifecycle
import app.timesync.clock.TimeTracker
import com.mv.bl.StringDecoder
import java.util.concurrent.TimeUnit

class SyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A zero or negative result from syncTime falls through to the reschedule path.
        TimeTracker.instance.syncTime().takeIf {  it > 0}?.run {
            return Result.success()
        }

        // 1000 × 60 × 5 = 300000 ms, which is five minutes. The L suffix keeps the product a Long.
        val waitingTime = 1000* 60 * 5L

        // reschedule the same work for 5 min from now
        enqueueSync(waitingTime)
        return Result.success()
    }

    companion object {
        @JvmField
        val WORK_TAG = StringDecoder.decodeString(
            byteArrayOf(),
            172
        )
        /**
         * The default delay of 0 lets the request run as soon as the network constraint is met.
         * The exponential backoff set below only comes into play if a run returns retry.
         */
        fun enqueueSync( waitingTime:Long=0) {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java).setConstraints(constraints)
                .setInitialDelay(waitingTime, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.SECONDS
                ).build()
            WorkManager.getInstance(AppLifecycle.getContext())
                .enqueueUniqueWork(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        148
                    ),
                    ExistingWorkPolicy.REPLACE,
                    oneTimeWorkRequest
                )
        }

    }
}
