/*
 * Runs suspend blocks in GlobalScope on the main dispatcher and catches every Throwable, so a
 * failure prints a stack trace instead of crashing. The jobs are not tied to any lifecycle, so
 * callers must cancel the returned Job. The second variant also passes the error to errorLambda.
 */
package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    fun <T> launch(block: suspend () -> T): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    fun <T> launchWithErrorHandler(block: suspend () -> T, errorLambda: (Throwable) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (th: Throwable) {
                th.printStackTrace()
                errorLambda(th)
            }
        }
    }
}
