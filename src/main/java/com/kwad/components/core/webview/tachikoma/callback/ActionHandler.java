/*
 * Turns a JavaScript call's JSON string into an ActionParams and hands it to the ActionListener
 * set through setListener. onDestroy clears the listener. While no listener is set, calls are
 * dropped before any parsing. Malformed JSON is printed and the listener is not called, and the
 * response callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ActionParams;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionHandler implements WebHandler {
    private ActionListener listener;

    /**
     * Replaces any earlier listener; passing null has the same effect as onDestroy.
     */
    public final void setListener(ActionListener actionListener) {
        this.listener = actionListener;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 4);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
        this.listener = null;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        if (this.listener != null) {
            ActionParams actionParams = new ActionParams();
            try {
                actionParams.parseJson(new JSONObject(str));
                // Reached only when no JSONException was thrown, so bad input never reaches
                // onAction.
                this.listener.onAction(actionParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ActionListener {
        void onAction(ActionParams actionParams);
    }
}
