/*
 * Parses the web call's JSON into a TachikomaResult and hands it to the listener set with
 * setListener; onDestroy clears that listener.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.mv.bl.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaResult;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements WebHandler {

    private ResultListener listener;

    /**
     * The listener can be replaced at any time, and only the most recent one is notified.
     */
    public final void setListener(final ResultListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 242);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        // Parsing happens even when no listener is set, so malformed params print a stack trace
        // either way, and with no listener a valid result is just discarded.
        final TachikomaResult result = new TachikomaResult();
        try {
            result.parseJson(new JSONObject(params));
            if (listener != null) {
                listener.onResult(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface ResultListener {
        void onResult(TachikomaResult result);
    }
}
