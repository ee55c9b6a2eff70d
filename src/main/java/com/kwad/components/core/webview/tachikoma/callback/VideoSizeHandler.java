/*
 * Pushes an orientation value to the page, wrapped in a TachikomaViewState, through sendToJs; its
 * call handling only delegates to BaseTachikomaHandler.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaViewState;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import app.codec.strings.text.decoder.ByteStringDecoder;

public final class VideoSizeHandler extends BaseTachikomaHandler {
    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
    }

    public final void sendOrientation(int orientation) {
        TachikomaViewState viewState = new TachikomaViewState();
        // The int is passed through unchanged; this class gives it no range or meaning.
        viewState.orientation = orientation;
        super.sendToJs(viewState);
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 89);
    }
}
