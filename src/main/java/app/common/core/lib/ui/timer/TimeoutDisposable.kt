package app.common.core.lib.ui.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs an action after a timeout in [scope], unless the returned handle is cancelled first. */
class TimeoutDisposable(private val scope: CoroutineScope) {

    class Handle(private val job: Job) {
        fun cancel() = job.cancel()
    }

    fun start(timeoutMillis: Long, onTimeout: () -> Unit): Handle =
        Handle(scope.launch {
            delay(timeoutMillis)
            onTimeout()
        })
}
