/*
 * Opens an ad landing page when the page asks. It reads an optional ad template, stored as a JSON
 * string inside the request, and uses it if it carries ad info. Otherwise it falls back to the
 * template given at construction. The jump goes through JumpHelper with forced landing-page flags
 * and no dialog, using the bridge WebView's context.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.smallapp.jump.JumpHelper;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class LandingPageHandler implements WebHandler {
    public final JsBridgeContext bridge;
    private AdTemplate mAdTemplate;

    public LandingPageHandler(@NonNull JsBridgeContext param1, @NonNull AdTemplate param) {
        this.bridge = param1;
        this.mAdTemplate = param;
    }

    private void openLandingPage(AdTemplate param) {
        // The flag is set on the template object itself, so it stays set after the call, including
        // on the constructor's template.
        param.mIsForceJumpLandingPage = true;
        JumpHelper.jump(new JumpHelper.SecondConfirmData(bridge.webView.getContext()).setAdTemplate(param)
                .setSceneType(1).setForceJump(true).setFromWeb(true).setShowDialog(false));
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A fresh template keeps the request from altering mAdTemplate. Whether or not
            // anything was parsed into it, its adInfoList decides the fallback below.
            AdTemplate adTemplate = new AdTemplate();
            if (jSONObject.has(StringDecoder.decodeString(new byte[]{}, 37))) {
                String string = jSONObject.getString(ByteStringDecoder.decodeString(new byte[]{}, 231));
                adTemplate.parseJson(new JSONObject(string));
            }
            if (adTemplate.adInfoList.size() != 0) {
                openLandingPage(adTemplate);
            } else {
                openLandingPage(this.mAdTemplate);
            }
            // Success is reported only after the jump has been started. Any exception, such as
            // malformed JSON, is logged and the callback is not invoked.
            responseCallback.onSuccess(null);
        } catch (Exception e) {
            Log2.printStackTrace(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 55);
    }

    @Override
    public final void onDestroy() {
    }
}
