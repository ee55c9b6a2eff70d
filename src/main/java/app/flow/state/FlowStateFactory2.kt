/*
 * Builds a UiState whose flow emits true once a check sequence has run while the fragment is
 * resumed. Calling it logs an analytics event, then returns at once. The flow's value arrives
 * later from the lifecycle coroutine, after a two-second wait only on the last branch.
 */
package app.flow.state

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.sdk.base.data.session.SessionRepository
import app.codec.strings.text.decode.StringDecoder
import app.core.security.RootDetector
import app.binding.registry.NotchHelper
import com.mv.bl.TextDecoder
import kotlinx.coroutines.delay

class FlowStateFactory2(
    private val fragment: Fragment,
    private val controller: CountdownController
) : () -> UiState {
    override fun invoke(): UiState {
        Analytics.logEventDirect(
            StringDecoder.decodeString(
                byteArrayOf(), 37
            ),
            mapOf(
                StringDecoder.decodeString(
                    byteArrayOf(), 49
                ) to TextDecoder.decode(byteArrayOf(), 74),
            )
        )
        // Every branch below sets this to true, so the flow emits true on each path once the
        // coroutine runs. Only the delay before that differs.
        val data = MutableLiveData<Boolean>()
        // launchWhenResumed suspends the block while the fragment is below RESUMED, so none of the
        // checks run before it is resumed.
        fragment.lifecycleScope.launchWhenResumed {
            if (!RootDetector.hasRootAccess()) {
                controller.logger.info(StringDecoder.decodeString(byteArrayOf(), 74))
                data.value = true
            } else if (
                SessionRepository
                    .getInstance()
                    .getSettings()
                    ?.showWidget !=
                StringDecoder.decodeString(
                    byteArrayOf(), 203
                )
            ) {
                controller.logger.info(TextDecoder.decode(byteArrayOf(), 12))
                data.value = true
            } else if (Build.VERSION.SDK_INT < 26) {
                data.value = true
            } else {
                // This is reached only with root access, a settings value equal to the decoded
                // string, and API 26 or later. The result of NotchHelper.isEnabled is discarded,
                // and the value is set after a fixed two-second wait.
                val context = fragment.requireContext()
                NotchHelper.isEnabled(context)
                delay(2000L)
                data.value = true
            }
        }
        // The flow wraps the live data, so a collector gets true only after the coroutine above
        // has set it.
        return UiState(
            TextDecoder.decode(byteArrayOf(), 40),
            -1L,
            true,
            data.asFlow()
        )
    }
}
