/*
 * Bridge handler that invokes onReady for every web call, ignoring params and never answering the
 * callback. onReady is empty here, so a subclass overriding it supplies the behavior.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

public class ReadyNotifyHandler implements WebHandler {

    private ReadyListener listener;

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 176);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        onReady();
    }

    public void onReady() {
    }

    public interface ReadyListener {
    }
}
