/*
 * Waits the set delay, then asks the controller to load two ads in turn, starting the second only
 * from the first load's callback, and finally passes true to the consumer. Whether each load uses
 * a decoded string or one of the controller's own tags depends on preferPrimary.
 */
package app.flow.state

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.codec.strings.text.decode.StringDecoder
import kotlinx.coroutines.delay

class DelayedCallback(
    private val delayMs: Long,
    private val controller: CountdownController,
    private val preferPrimary: Boolean,
    private val owner: LifecycleOwner,
    private val consumer: Consumer<Boolean>
) {
    suspend fun run() {
        delay(delayMs)

        val code = if (preferPrimary) {
            StringDecoder.decodeString(
                byteArrayOf(), 167
            )
        } else {
            controller.tag
        }

        controller.loadAd(
            code,
            owner
        ) {
            showMessageThenNotify(controller, preferPrimary, owner, consumer, it)
        }
    }

    companion object {
        /**
         * The flag b from the first load is not read here, and the consumer receives true whatever
         * the second load reports.
         */
        private fun showMessageThenNotify(
            controller: CountdownController,
            preferPrimary: Boolean,
            owner: LifecycleOwner,
            consumer: Consumer<Boolean>,
            b: Boolean
        ) {
            controller.loadAd(
                if (preferPrimary) {
                    StringDecoder.decodeString(
                        byteArrayOf(), 164
                    )
                } else {
                    controller.adTag
                },
                owner
            ) {
                consumer.accept(true)
            }
        }
    }
}
