/*
 * Runs a one-shot delayed callback: schedule cancels any pending job and, for a positive delay,
 * launches a coroutine that waits and then calls onDelayElapsed; cancelScheduled stops it.
 */
package app.lifecycle.tracking

import app.coroutine.CoroutineLauncher
import app.log.log
import app.tag.TagStore
import com.mv.bl.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class TimerBase {

    companion object {
        @JvmField
        val name = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 14)
    }

    /**
     * Replaced on each schedule and cleared only by cancelScheduled.
     */
    private var job: Job? = null

    fun schedule(delayMillis: Long) {
        TagStore.log(StringDecoder.decodeString(byteArrayOf(),225), StringDecoder.decodeString(byteArrayOf(),24) + delayMillis)

        job?.cancel()

        // For zero or a negative delay, the earlier job is still cancelled but nothing new starts.
        if (delayMillis <= 0L) return

        job = CoroutineLauncher.launch {
            delay(delayMillis)
            TagStore.log(StringDecoder.decodeString(byteArrayOf(),59), app.codec.strings.StringDecoder.decodeString(byteArrayOf(),146))
            onDelayElapsed()
        }
    }

    fun cancelScheduled() {
        // With no job there is nothing to cancel, so the log is skipped.
        if (job == null) return

        TagStore.log(app.codec.strings.StringDecoder.decodeString(byteArrayOf(),83), app.codec.strings.StringDecoder.decodeString(byteArrayOf(),110))

        job?.cancel()
        job = null
    }

    abstract fun onDelayElapsed()
}
