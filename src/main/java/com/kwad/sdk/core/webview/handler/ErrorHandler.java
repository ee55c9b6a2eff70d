/*
 * Fallback handler that answers every request with error code -1 and a fixed message, ignoring the
 * input. Its key is the empty string and it holds no state.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import app.codec.strings.text.decode.StringCodec;

public final class ErrorHandler implements WebHandler {
    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        responseCallback.onError(-1, StringCodec.decodeString(new byte[]{}, 33));
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return "";
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
    }
}
