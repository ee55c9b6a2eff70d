package app.account.vip

import app.account.billing.internal.BillingState
import app.account.billing.internal.SystemBilling
import app.common.text.codec.impl.StringCodec
import app.sdk.core.SdkController
import app.sdk.client.core.cache.SdkCache
import kotlinx.coroutines.flow.flow

/** Countdown state whose flow refreshes billing and SDK state, then emits true. */
object VipStatusFlowFactory : () -> CountdownState {
    override fun invoke(): CountdownState {
        val db = SystemBilling.getInstance().timeoutMillis()
        val flow = flow {
            BillingState.refresh()
            SdkCache.clear()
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
