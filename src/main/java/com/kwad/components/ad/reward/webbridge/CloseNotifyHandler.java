/*
 * Bridge handler that answers a web-side call by invoking onClose, which does nothing here, so a
 * subclass overriding it supplies the reaction. The call's params are ignored and nothing is ever
 * sent back through the callback.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

public class CloseNotifyHandler implements WebHandler {

    private CloseListener listener;

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 56);
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        onClose();
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    public void onClose() {
    }

    public interface CloseListener {
    }
}
