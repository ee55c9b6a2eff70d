/*
 * Pushes an ActionParams object to the web side under this handler's key; sendResult forwards it
 * unchanged to the base class's sendToJs.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.ActionParams;
import com.mv.bl.StringDecoder;

public final class ResultSenderHandler extends BaseTachikomaHandler {

    public final void sendResult(final ActionParams params) {
        sendToJs(params);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 117);
    }
}
