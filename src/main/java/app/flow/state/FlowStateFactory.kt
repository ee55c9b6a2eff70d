/*
 * Builds the entry UiState: a decoded message, the controller's current delay as loading duration,
 * and the session repository's state LiveData exposed as a Flow.
 */
package app.flow.state

import androidx.lifecycle.asFlow
import app.ads.splash.SplashAdController as TimedRequestController
import app.codec.strings.StringDecoder
import app.core.sdk.base.data.session.SessionRepository

/**
 * 入口流状态工厂：构建 UiState。
 */
object FlowStateFactory : () -> UiState {

    override fun invoke(): UiState {
        // The delay is read on every invoke and not cached, so later changes to the controller are
        // picked up.
        val loadingDuration = TimedRequestController.getInstance().getDelayMillis()

        // awaitFirstFrame is false here, so the state does not wait for the first frame.
        return UiState(
            message = StringDecoder.decodeString(byteArrayOf(), 161),
            loadingDuration = loadingDuration,
            awaitFirstFrame = false,
            contentFlow = SessionRepository.getInstance().getStateLiveData().asFlow()
        )
    }
}
