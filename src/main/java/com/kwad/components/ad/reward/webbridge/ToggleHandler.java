/*
 * Bridge handler that notifies a ToggleListener each time the web side calls it, ignoring params
 * and not answering the callback; the listener is set with setListener and cleared by onDestroy.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

public final class ToggleHandler implements WebHandler {

    private ToggleListener listener;

    public final void setListener(final ToggleListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 67);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        // Calls made before a listener is set, or after onDestroy, are dropped silently.
        if (listener != null) {
            listener.onToggled();
        }
    }

    public interface ToggleListener {
        void onToggled();
    }
}
