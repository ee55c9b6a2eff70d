package app.platform.kit.work.scheduler

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ads.lifecycle.controller.AppContextHolder
import java.util.concurrent.TimeUnit

/** 按类名唯一入队延迟任务 */
object WorkScheduler {

    fun schedule(workerClass: Class<out ListenableWorker>, delayMs: Long) {
        scheduleWithConstraints(workerClass, delayMs) {}
    }

    fun scheduleWithConstraints(
        workerClass: Class<out ListenableWorker>,
        delayMs: Long,
        block: (Constraints.Builder) -> Unit
    ) {
        val builder = Constraints.Builder()
        block(builder)
        val request = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(builder.build())
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(AppContextHolder.get())
            .enqueueUniqueWork(workerClass.name, ExistingWorkPolicy.REPLACE, request)
    }
}
