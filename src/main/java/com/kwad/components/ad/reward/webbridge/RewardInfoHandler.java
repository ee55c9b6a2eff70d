/*
 * Parses the web call's JSON into a TachikomaState and passes it to the listener set with
 * setListener; onDestroy clears the listener, so later calls are ignored.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import app.codec.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardInfoHandler implements WebHandler {

    private RewardInfoListener listener;

    public final void setListener(final RewardInfoListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 200);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull ResponseCallback callback) {
        // The listener is checked before parsing, so with no listener the params are never read;
        // malformed JSON prints a stack trace and the listener is not called.
        if (listener != null) {
            final TachikomaState state = new TachikomaState();
            try {
                state.parseJson(new JSONObject(params));
                listener.onRewardInfo(state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface RewardInfoListener {
        void onRewardInfo(TachikomaState state);
    }
}
