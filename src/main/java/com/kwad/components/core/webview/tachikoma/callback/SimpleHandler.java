/*
 * Turns any page call into a handleEvent call, ignoring the request string and never answering the
 * callback. Subclasses can override handleEvent, whose default does nothing.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import app.codec.strings.text.decoder.ByteStringDecoder;

public class SimpleHandler implements WebHandler {
    public void handleEvent() {
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        handleEvent();
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 61);
    }

    @Override
    public final void onDestroy() {
    }
}
