/*
 * Runs once the unique-work query for the sync job completes. It reads only the first WorkInfo and
 * enqueues a new sync request when there is none or that job has finished; otherwise it only logs.
 * This keeps at most one live sync job.
 */
package app.feature.service.core.worker

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.common.util.concurrent.ListenableFuture

import app.sync.work.SyncWorker as TimedSyncWorker
import com.mv.bl.StringDecoder
import com.shared.text.codec.util.TextDecoder

import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer

class WorkStateChecker(
    private val workInfos: ListenableFuture<List<WorkInfo>>,
    private val delay : Long,
    private val manager: WorkManager,
) : Runnable {

    override fun run() {
        // A failed or interrupted get() becomes null and is treated like no existing work, which
        // leads to a new enqueue.
        val runningWorks = runCatching { workInfos.get()?.firstOrNull() }.getOrNull()
        if (runningWorks == null || runningWorks.state.isFinished) {
            val builder = OneTimeWorkRequest.Builder(TimedSyncWorker::class.java)

            // setConstraints runs after buildRequest, so it replaces the network constraint. The
            // backoff and delay settings are kept.
            val request = BottomSheet.buildRequest(builder, delay)
                .setConstraints(Constraints.NONE)
                .build()

            // Reached only when no job exists or the last one has finished, so REPLACE never
            // cancels a running sync here.
            manager.enqueueUniqueWork(TimedSyncWorker.WORK_TAG, ExistingWorkPolicy.REPLACE, request)

            AppInitializer.instance.initializer.recordIfEnabled(
                StringDecoder.decode(byteArrayOf(), 3) + delay + TextDecoder.decode(byteArrayOf(), 152)
            )

        } else {
            AppInitializer.instance.initializer.log(
                TimedSyncWorker.WORK_TAG + StringDecoder.decode(byteArrayOf(), 209)
            )
        }

    }

}
