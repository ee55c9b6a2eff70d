/*
 * Wraps one call to the controller's showWithContext, passing whether text is non-empty and the
 * timeout. Its callback is turned into a true value posted to the live data.
 */
package app.flow.state

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PermissionRequestCoroutine(
    private val controller: CountdownController,
    private val text: String,
    private val timeoutMs: Long,
    private val activity: FragmentActivity,
    private val data: MutableLiveData<Boolean>
) {
    suspend fun run() {
        controller.showWithContext(
            text.isNotEmpty(),
            timeoutMs,
            activity,
            Consumer<Boolean> {
                // The result is published on the main thread
                MainScope().launch {
                    // The Boolean from showWithContext is ignored, so data becomes true in every
                    // case.
                    data.value = true
                }
            })
    }
}
