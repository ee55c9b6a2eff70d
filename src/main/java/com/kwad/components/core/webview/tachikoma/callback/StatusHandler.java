/*
 * Delivers a StatusResult parsed from a JavaScript call's JSON string to the StatusListener set
 * through setListener; onDestroy clears the listener. The listener call is in a finally block, so
 * it fires even when the JSON does not parse. In that case the StatusResult keeps its default
 * values for anything not read. Calls with no listener are dropped before parsing, and the
 * response callback is not used.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusHandler implements WebHandler {
    private StatusListener listener;

    public final void setListener(StatusListener statusListener) {
        this.listener = statusListener;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 202);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
        this.listener = null;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        // This check also stops the finally block from calling onStatus on null after onDestroy.
        if (this.listener != null) {
            StatusResult statusResult = new StatusResult();
            try {
                statusResult.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when the payload could not be parsed.
                this.listener.onStatus(statusResult);
            }
        }
    }

    public interface StatusListener {
        void onStatus(StatusResult statusResult);
    }

    @KsJson
    public static class StatusResult extends JsonModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }
}
