/*
 * Forwards a page's data request to a WebCardRequest and relays the asynchronous outcome to the
 * page's callback. handle parses the JSON argument into Request2 (method, params, url) and starts
 * the request, and a parse error is reported at once with code -1. The latest callback is held in
 * a field that onDestroy clears, and both relay paths check that field. As a result, results
 * arriving after destroy are dropped.
 */
package com.kwad.sdk.core.webview.api;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.WebCardRequest;

import app.codec.strings.text.decode.StringCodec;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardDataHandler implements WebHandler {
    private ResponseCallback callback;

    /**
     * Static accessor that the anonymous WebCardRequest callback uses to read the current callback
     * field.
     */
    public static ResponseCallback getCallback(CardDataHandler cardDataHandler) {
        return cardDataHandler.callback;
    }

    @KsJson
    public static final class Request2 extends BaseJsonModel implements JsonModel {
        public String method;
        public String params;
        public String url;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return com.mv.bl.StringDecoder.decodeString(new byte[]{}, 92);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
        this.callback = null;
    }

    private void sendRequest(Request2 request2) {
        // The callbacks re-read the field when the response arrives instead of capturing it, so
        // they see whatever handle or onDestroy last stored there.
        new WebCardRequest().request(request2, new WebCardRequest.Callback2() { // from class: com.kwad.sdk.core.webview.api.CardDataHandler.1
            @Override // com.kwad.sdk.core.webview.request.WebCardRequest.Callback2
            public final void onSuccess(@NonNull WebCardGetDataResponse webCardGetDataResponse) {
                if (CardDataHandler.getCallback(CardDataHandler.this) != null) {
                    CardDataHandler.getCallback(CardDataHandler.this).onSuccess(webCardGetDataResponse);
                }
            }

            @Override // com.kwad.sdk.core.webview.request.WebCardRequest.Callback2
            public final void onError(int i, String str) {
                if (CardDataHandler.getCallback(CardDataHandler.this) != null) {
                    CardDataHandler.getCallback(CardDataHandler.this).onError(i, str);
                }
            }
        });
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // Each call replaces the stored callback, so a response to an earlier request still in
        // flight is delivered to the most recent caller.
        this.callback = responseCallback;
        Request2 request2 = new Request2();
        try {
            request2.parseJson(new JSONObject(str));
            sendRequest(request2);
        } catch (JSONException e) {
            // The field is read once into a local, so the null check and the call use the same
            // reference.
            ResponseCallback currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.onError(-1, StringCodec.decodeString(new byte[]{}, 121));
            }
            // After the error callback, the stack trace is only logged and no request is sent.
            Log2.printStackTraceOnly(e);
        }
    }
}
