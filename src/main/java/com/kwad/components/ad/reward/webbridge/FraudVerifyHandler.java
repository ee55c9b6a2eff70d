/*
 * Bridge handler that takes a fraud-verification result from the web side and records it on the
 * reward page context. That context is held through a weak reference, so the handler does not keep
 * the page alive. The parsed fraudData sets fraudVerifyState and fraudVerifyCode, and nothing is
 * sent back through the callback.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyHandler implements WebHandler {

    @KsJson
    public static class FraudVerifyParams extends JsonModel {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudData;
    }

    private WeakReference<RewardPresenterContext> pageRef;

    public FraudVerifyHandler(WeakReference<RewardPresenterContext> rewardPresenterContext) {
        this.pageRef = rewardPresenterContext;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull ResponseCallback callback) {
        // This is null if the page has been collected or the reference was never set; the field
        // writes below then throw inside the try, and the exception is only logged, so no state
        // changes.
        final RewardPresenterContext rewardPresenterContext = pageRef != null ? pageRef.get() : null;
        try {
            final JSONObject jsonObject = new JSONObject(params);
            final FraudVerifyParams fraudVerifyParams = new FraudVerifyParams();
            fraudVerifyParams.parseJson(jsonObject);
            // State 3 marks a fraud result and 2 a non-fraud one; a missing fraudData throws here
            // and is logged, leaving both fields as they were.
            rewardPresenterContext.fraudVerifyState = fraudVerifyParams.fraudData.isFraud() ? 3 : 2;
            rewardPresenterContext.fraudVerifyCode = fraudVerifyParams.fraudData.getCode();
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 28);
    }

    @Override
    public final void onDestroy() {
    }
}
