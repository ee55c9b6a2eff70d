/*
 * Schedules one-time background jobs: a daily reset job and a sync job. It also offers small
 * helpers that format durations and calendar times. buildRequest applies the shared settings,
 * which are a connected-network constraint, linear backoff and an optional initial delay in
 * seconds; WorkStateChecker reuses it. Both scheduling methods do nothing while the otherPackage
 * flag is set, and that flag stays false until checkOtherPackage runs. watchSyncWork does not
 * enqueue anything itself: it queries the sync job's unique work and lets WorkStateChecker decide.
 */
package app.feature.service.core.worker

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.sync.work.SyncWorker as TimedSyncWorker
import com.mv.bl.StringDecoder

import app.core.runtime.concurrent.SchedulerExecutor
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer

import app.cache.ProcessUtils as AdManager
import app.ui.base.AppContext

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.math.abs

object BottomSheet {

    const val BACKOFF_SECONDS: Long = 15

    @JvmStatic
    fun formatDuration(millis: Long): String { // 毫秒转为 时:分:秒
        // Integer division truncates at each step. For example, 3,725,000 ms gives 3725 s, 62 min
        // and 1 h, which formats as "1:2:5" with no zero padding.
        val seconds = millis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return "$hours:${minutes - hours * 60}:${seconds - minutes * 60}"
    }

    /**
     * Changes and returns the same builder so callers can keep chaining. A delay of zero or less
     * leaves the request with no initial delay.
     */
    internal fun buildRequest(builder: OneTimeWorkRequest.Builder, defaultDelay: Long): OneTimeWorkRequest.Builder {
        val networkConstraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        builder.setConstraints(networkConstraint)
        // Retries wait 15 seconds, and the wait grows linearly with each attempt.
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_SECONDS, TimeUnit.SECONDS)

        if (defaultDelay > 0) {
            builder.setInitialDelay(defaultDelay, TimeUnit.SECONDS)
        }

        return builder
    }


    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // Calendar.MONTH counts from zero, hence the +1. No field is zero-padded.
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}" +
                " ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}:${calendar.get(Calendar.SECOND)}"
    }

    @JvmStatic
    fun adjustSecond(@IntRange(from = 0L, to = 60L) second: Int): Int { // 与当前秒数之差，差为 0 时返回原值
        val now = Calendar.getInstance()
        val nowSecond = now.get(Calendar.SECOND)
        val diff = abs(second - nowSecond)
        // For second 50 at current second 20 this returns 30. When the two are equal, the
        // difference is 0 and the input 20 is returned.
        return if (diff > 0) diff else second
    }

    private val context: Context
        get() = AppContext.getApplication()

    const val ONE_HOUR_SECONDS = 60 * 60L

    fun scheduleReport(defaultDelay: Long) {
        // The flag is false until checkOtherPackage sets it, so calls made before that are never
        // skipped.
        if (otherPackage) {
            return
        }

        val manager = WorkManager.getInstance(context)
        val builder = OneTimeWorkRequest.Builder(DailyResetWorker::class.java)
        val request = buildRequest(builder, defaultDelay)
            .build()

        // REPLACE cancels any pending or running job under this name, so each call restarts the
        // delay.
        manager.enqueueUniqueWork(
            DailyResetWorker.uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            request,
        )

        AppInitializer.instance.initializer.recordIfEnabled(
            StringDecoder.decode(byteArrayOf(), 161) + defaultDelay + StringDecoder.decode(byteArrayOf(), 188)
        )
    }

    @JvmStatic
    private var otherPackage = false

    fun checkOtherPackage(){
        // Set from the current process name. The result is cached for every later scheduling call.
        otherPackage = AdManager.isOtherPackage(context, AdManager.getProcessName())
    }


    fun watchSyncWork(defaultDelay: Long){ // 0 将会立即执行
        if (otherPackage) {
            return
        }

        val manager = WorkManager.getInstance(context)
        val future = manager.getWorkInfosForUniqueWork(TimedSyncWorker.WORK_TAG)

        // The listener runs on the io scheduler only after the query completes, so the check never
        // blocks the caller.
        future.addListener(WorkStateChecker(future, defaultDelay, manager), SchedulerExecutor(Schedulers.io()))
    }
}
