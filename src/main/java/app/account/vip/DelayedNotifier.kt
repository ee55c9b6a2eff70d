/*
 * Chains two countdowns on a Countdown receiver: notifyAfterDelay waits, then starts the first
 * one, whose completion starts the second through the private helper, and the second's completion
 * hands true to the consumer.
 */
package app.account.vip

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.common.text.codec.impl.StringCodec
import kotlinx.coroutines.delay

/**
 * Runs a countdown after a delay, then a second one that completes the consumer with true.
 */
object DelayedNotifier {
    private fun Countdown.showDialogResult(
        dialog: Boolean,
        lifecycleOwner: LifecycleOwner,
        consumer: Consumer<Boolean>,
        it: Boolean?
    ) {
        launchCountdown(if (dialog) StringCodec.decode(byteArrayOf(), 94) else storageKey, lifecycleOwner) { consumer.accept(true) }
    }

    suspend fun Countdown.notifyAfterDelay(
        delay: Long,
        dialog: Boolean,
        lifecycleOwner: LifecycleOwner,
        consumer: Consumer<Boolean>
    ) {
        delay(delay)
        // With dialog false, the first countdown uses logTag and the second uses storageKey; with
        // dialog true, each uses its own decoded key.
        launchCountdown(if (dialog) StringCodec.decode(byteArrayOf(), 102) else logTag, lifecycleOwner) {
            showDialogResult(dialog, lifecycleOwner, consumer, it)
        }
    }
}
