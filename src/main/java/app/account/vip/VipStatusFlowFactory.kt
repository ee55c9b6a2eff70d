/*
 * Returns a CountdownState with a cold flow: on each collection it sets the timeout from config,
 * calls SdkCache.onStart and SdkController.runPending in that order, then emits true once.
 */
package app.account.vip

import app.flow.state.UiState as CountdownState
import app.ads.splash.PermissionHelper as BillingState
import app.ads.splash.SplashAdController as SystemBilling
import app.common.text.codec.impl.StringCodec
import app.sdk.core.SdkController
import app.core.feature.hook.delegate.InterceptDelegate as SdkCache
import kotlinx.coroutines.flow.flow

/** Countdown state whose flow refreshes billing and SDK state, then emits true. */
object VipStatusFlowFactory : () -> CountdownState {
    override fun invoke(): CountdownState {
        // The delay is read once, when invoke runs, not each time the flow is collected.
        val db = SystemBilling.getInstance().getDelayMillis()
        val flow = flow {
            BillingState.setTimeoutFromConfig()
            SdkCache.onStart()
            SdkController.runPending()
            emit(true)
        }

        return CountdownState(
            StringCodec.decode(byteArrayOf(), 174),
            db,
            false,
            flow
        )
    }
}
