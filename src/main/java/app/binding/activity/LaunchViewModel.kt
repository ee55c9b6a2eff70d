/*
 * This ViewModel base runs blocks in viewModelScope, so the jobs end when the ViewModel is
 * cleared. It catches any Throwable and prints its stack trace, and the block's result is
 * discarded.
 */
package app.binding.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 提供协程启动工具方法的 ViewModel 基类。
 */
open class LaunchViewModel : ViewModel() {

    fun <T> launchSafely( block: suspend () -> T, error: (Throwable) -> Unit ) : Job {
        return viewModelScope.launch {
            runCatching { block() }.onFailure { e ->
                e.printStackTrace()
                // The callback runs inside the coroutine, on viewModelScope's main dispatcher.
                error (e)
            }
        }
    }

    fun <T> launch( task : suspend () -> T): Job {
        return viewModelScope.launch {
            runCatching { task() }.onFailure { e ->
                e.printStackTrace()
            }
        }
    }
}
