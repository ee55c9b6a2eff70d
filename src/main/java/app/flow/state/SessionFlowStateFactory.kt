/*
 * Builds a UiState the same way as FlowStateFactory. It uses a different decoded message and takes
 * its content from AppInitializer's session LiveData as a Flow.
 */
package app.flow.state

import androidx.lifecycle.asFlow
import app.ads.splash.SplashAdController as TimedRequestController
import app.codec.strings.StringDecoder
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer

/**
 * Flow 状态工厂：构建 UiState。
 */
object SessionFlowStateFactory : () -> UiState {

    override fun invoke(): UiState {
        // The delay is fetched fresh on each invoke and becomes the state's loading duration.
        val loadingDuration = TimedRequestController.getInstance().getDelayMillis()

        // awaitFirstFrame is false, so content can show without waiting for the first frame.
        return UiState(
            message = StringDecoder.decodeString(byteArrayOf(), 89),
            loadingDuration = loadingDuration,
            awaitFirstFrame = false,
            contentFlow = AppInitializer.getSessionLiveData().asFlow()
        )
    }
}
