/*
 * Passes a ResultParams built from a JavaScript call's JSON string to the ResultListener set
 * through setListener; onDestroy clears the listener again. The onResult call sits in a finally
 * block, so the listener gets the object whether or not parsing worked. After a JSONException the
 * object may hold only its default values, and the response callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler2 implements WebHandler {
    private ResultListener listener;

    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 67);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
        this.listener = null;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        // This check also guards the finally block; without it, a call after onDestroy would throw
        // NullPointerException there.
        if (this.listener != null) {
            ResultParams resultParams = new ResultParams();
            try {
                resultParams.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when the payload could not be parsed.
                this.listener.onResult(resultParams);
            }
        }
    }

    public interface ResultListener {
        void onResult(ResultParams resultParams);
    }
}
