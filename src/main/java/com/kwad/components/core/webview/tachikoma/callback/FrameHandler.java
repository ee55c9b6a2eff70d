/*
 * Tachikoma handler that only supplies its own key; call handling and sending to the page come
 * from BaseTachikomaHandler.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import app.codec.strings.text.decoder.ByteStringDecoder;

public class FrameHandler extends BaseTachikomaHandler {
    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{},
                209);
    }
}
