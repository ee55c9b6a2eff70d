/*
 * Parses a JavaScript call's JSON string into a TkSoundState and delivers it to the InfoListener
 * set through setListener. With no listener the call is ignored before any parsing, and onDestroy
 * clears the listener again. A JSONException is printed and onInfo is not called. The response
 * callback is left unused.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkSoundState;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoHandler implements WebHandler {
    private InfoListener listener;

    public final void setListener(InfoListener infoListener) {
        this.listener = infoListener;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        // The key is decoded with the fully qualified StringDecoder from
        // app.codec.strings.text.decode.
        return app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 61);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
        this.listener = null;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        if (this.listener != null) {
            TkSoundState tkSoundState = new TkSoundState();
            try {
                tkSoundState.parseJson(new JSONObject(str));
                // Reached only when the JSON parsed; each call gives the listener a newly created
                // TkSoundState.
                this.listener.onInfo(tkSoundState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface InfoListener {
        void onInfo(TkSoundState tkSoundState);
    }
}
