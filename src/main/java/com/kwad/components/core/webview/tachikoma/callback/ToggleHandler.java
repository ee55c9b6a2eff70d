/*
 * Forwards WebViewState updates to the page through sendToJs, but only while the enable flag is
 * true.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.WebViewState;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import app.codec.strings.text.decoder.ByteStringDecoder;

public final class ToggleHandler extends BaseTachikomaHandler {
    /**
     * The field is private and nothing in this class changes it, so dispatch always sends.
     */
    private boolean enable = true;

    public final void dispatch(WebViewState webViewState) {
        if (enable) {
            super.sendToJs(webViewState);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 130);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
    }
}
