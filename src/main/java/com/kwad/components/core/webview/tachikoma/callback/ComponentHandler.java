/*
 * Answers a page call by returning the ClientParams given at construction as the success payload,
 * and ignores the request string.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ClientParams;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import app.codec.strings.text.decoder.ByteStringDecoder;

public final class ComponentHandler implements WebHandler {
    private ClientParams target;

    public ComponentHandler(ClientParams clientParams) {
        this.target = clientParams;
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        // With a null ClientParams the callback is never invoked, so the page gets no reply rather
        // than an error.
        if (target != null) {
            responseCallback.onSuccess(target);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 251);
    }

    @Override
    public final void onDestroy() {
    }
}
