/*
 * Sends a status to the web side as an integer field: sendStatus maps true to 1 and false to 0
 * inside a StatusParams object before calling sendToJs.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.response.json.JsonModel;
import com.mv.bl.StringDecoder;

public final class StatusHandler extends BaseTachikomaHandler {

    @KsJson
    public static class StatusParams extends JsonModel {
        /**
         * Holds 1 or 0, as set by sendStatus.
         */
        public int status;
    }

    public final void sendStatus(final boolean status) {
        final StatusParams params = new StatusParams();
        params.status = status ? 1 : 0;
        sendToJs(params);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 86);
    }
}
