/*
 * Turns a page call's JSON into a CardResponse and hands it to the ResultCallback given at
 * construction. The page's own callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import app.codec.strings.text.decoder.ByteStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements WebHandler {
    private ResultCallback callback;

    public interface ResultCallback {
        void onResult(CardResponse response);
    }

    public ResultHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        CardResponse cardResponse = new CardResponse();
        try {
            // A parse failure is only logged, so the callback still receives a CardResponse,
            // possibly wholly or partly unfilled, rather than nothing.
            cardResponse.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            Log2.printStackTrace(e);
        }
        // With a null ResultCallback the call does nothing after parsing.
        if (callback != null) {
            callback.onResult(cardResponse);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 251);
    }

    @Override
    public final void onDestroy() {
    }
}
