/*
 * Bridge handler that parses a verifyRequired flag from the web call and then either prepares the
 * reward page's end card or opens the ad's web page. The context, ad template and page context are
 * captured at construction and cleared by onDestroy.
 */
package com.kwad.components.ad.reward.webbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class OpenPageHandler implements WebHandler {

    @KsJson
    public static class VerifyParams extends JsonModel {
        public boolean verifyRequired;
    }

    private Context mContext;
    private AdTemplate mAdTemplate;
    private RewardPresenterContext rewardPage;

    public OpenPageHandler(Context context, RewardPresenterContext pageContext) {
        mContext = context;
        // pageContext must be non-null here, because its ad template is read immediately.
        mAdTemplate = pageContext.mAdTemplate;
        rewardPage = pageContext;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull ResponseCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            final VerifyParams verifyParams = new VerifyParams();
            verifyParams.parseJson(jsonObject);
            // Any parse or handling exception is caught and only logged, and the callback is never
            // answered on either path.
            handleVerify(verifyParams);
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 16);
    }

    @Override
    public final void onDestroy() {
        rewardPage = null;
        mContext = null;
        mAdTemplate = null;
    }

    private void handleVerify(VerifyParams params) {
        // When the flag is true, the end card of the stored page is prepared; when it is false,
        // the web view activity is launched with the stored context and template.
        if (params.verifyRequired) {
            RewardPresenterHelper.prepareEndCard(rewardPage);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }
}
