/*
 * Keeps a day counter under workTag in CacheStore. Each run reads the stored value and its update
 * time. It raises the counter by one only when the current time is past 01:00:01 on the day after
 * that update, and it sets a missing or zero counter to 1. The work runs in an IO coroutine and
 * completes the future with success. It then passes the delay to 01:00:01 tomorrow, in seconds, to
 * BottomSheet.scheduleReport.
 */
package app.feature.service.core.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.data.dao.CacheStore
import app.data.dao.KvItem
import app.logging.facade.LogManager
import app.common.lib.config.keys.KeyConstants
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.strings.codec.impl.text.TextDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.mv.bl.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailyResetWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    companion object {
        val uniqueWorkName: String = KeyConstants.uniqueWorkNameKey()
        val workTag: String = KeyConstants.workTagKey()

        private val store
            get() = LogManager.getLogger(uniqueWorkName)
    }

    override fun startWork(): ListenableFuture<Result> {
        // The future resolves only when completer.set runs inside the coroutine, so startWork
        // returns before any store access.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                Companion.store.warn(TextDecoder.decode(byteArrayOf(), 224))

                // Получаем текущее значение счетчика из БД
                val existing: KvItem? = CacheStore.getEntry(workTag)
                // A missing entry and a stored zero both give 0 and take the reset branch below.
                val currentCounter = existing?.intValue ?: 0
                val updatedAt = existing?.updatedAt
                val nextBase = updatedAt ?: 0L
                val now: Calendar = Calendar.getInstance()
                val prevCal = Calendar.getInstance().apply { timeInMillis = nextBase }
                // This is the threshold for the next increment: an update at 14:30 on one day
                // gives 01:00:01.000 on the following day.
                val next = Calendar.getInstance().apply {
                    timeInMillis = nextBase
                    add(Calendar.DATE, 1)
                    set(Calendar.HOUR_OF_DAY, 1)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 1)
                    set(Calendar.MILLISECOND, 0)
                }

                if (currentCounter != 0) {
                    Companion.store.debug(BottomSheet.formatDateTime(prevCal) + StringDecoder.decodeString(byteArrayOf(), 154) + BottomSheet.formatDateTime(next) + StringDecoder.decodeString(byteArrayOf(), 24) + BottomSheet.formatDateTime(now))
                    // The check is strict, so a run at exactly the threshold leaves the counter
                    // unchanged.
                    if (now.after(next)) {
                        Companion.store.warn(TextDecoder.decode(byteArrayOf(), 19) + currentCounter + TextDecoder.decode(byteArrayOf(), 127) + (currentCounter + 1) + ")")
                        Analytics.sendMessage(TextDecoder.decode(byteArrayOf(), 179))

                        CacheStore.putInt(workTag, currentCounter + 1)
                    } else {
                        Companion.store.info(StringDecoder.decodeString(byteArrayOf(), 6) + currentCounter + ")")
                    }
                } else {
                    Companion.store.warn(StringDecoder.decodeString(byteArrayOf(), 137) + existing?.intValue + ')')
                    Analytics.sendMessage(TextDecoder.decode(byteArrayOf(), 206))

                    CacheStore.putInt(workTag, 1)
                }

                completer.set(Result.success())

                // This always targets tomorrow, even for a run just after midnight, where a run at
                // 00:30 waits about 24.5 hours. Milliseconds stay from the current time because
                // set does not change them.
                val nextRun = Calendar.getInstance().apply {
                    set(
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH),
                        1,  // ИЗМЕНИТЬ нужные часы
                        0,
                        1
                    )
                    add(Calendar.DATE, 1)
                }

                val delayMillis = nextRun.timeInMillis - System.currentTimeMillis()
                Companion.store.warn(TextDecoder.decode(byteArrayOf(), 67) + BottomSheet.formatDateTime(nextRun) + TextDecoder.decode(byteArrayOf(), 233) + BottomSheet.formatDuration(delayMillis) + ")")

                // The delay is cut to whole seconds, so 7201500 ms becomes 7201.
                BottomSheet.scheduleReport(delayMillis / 1000L)
            }
            // CallbackToFutureAdapter uses this value only as a debug label for the future.
            uniqueWorkName
        }
    }
}
