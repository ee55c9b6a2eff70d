/*
 * Small helpers for launching coroutines and collecting StateFlows. launchCoroutine starts a block
 * in a new scope built from the given context, and launchEmit uses it to emit a value without
 * suspending the caller. The two collect helpers keep collecting until the callback returns true,
 * then cancel the collecting coroutine.
 */
package app.flow.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun launchCoroutine(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    function: suspend CoroutineScope.() -> Unit
) : Job {
    // Each call makes a new scope, so the Job is tied to no caller lifecycle and only the returned
    // Job can cancel it.
    return CoroutineScope(context).launch(context, start, function)
}

fun <T> launchEmit(flow: MutableStateFlow<T>, value: T) {
    launchCoroutine { flow.emit(value) }
}

fun <T> collectAndCancelOnMatch(
    flow: MutableStateFlow<T>,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    function: ((value: T) -> Any?)
) {
    scope.launch {
        flow.collect {
            // Only a Boolean true stops collection; false, null or any other value keeps
            // collecting.
            if (function(it) == true)
                // Cancels the launched coroutine, which ends collection at its next suspension
                // point.
                cancel()
        }
    }
}

fun <T> collectLatestAndCancelOnMatch(
    flow: MutableStateFlow<T>,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    function: ((value: T) -> Any?)
) {
    scope.launch {
        flow.collectLatest {
            if (function(it) == true)
                cancel()
        }
    }
}
