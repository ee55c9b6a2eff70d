/*
 * Pushes a PageSceneParams object to the web side under this handler's key; sendPageInfo passes it
 * straight to the base class's sendToJs without checks.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.PageSceneParams;

import app.codec.strings.StringDecoder;

public final class PageInfoSenderHandler extends BaseTachikomaHandler {

    public final void sendPageInfo(final PageSceneParams info) {
        sendToJs(info);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 56);
    }
}
