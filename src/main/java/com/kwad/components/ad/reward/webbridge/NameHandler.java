/*
 * Pushes a NameParams object to the web side through the base handler's sendToJs. sendDefaultName
 * sends one carrying the field's decoded default, since nothing changes the name before sending.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.response.json.JsonModel;

import app.codec.strings.StringDecoder;

public final class NameHandler extends BaseTachikomaHandler {

    @KsJson
    public static class NameParams extends JsonModel {
        public String name = com.mv.bl.StringDecoder.decodeString(new byte[] {  }, 5);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 192);
    }

    public final void sendDefaultName() {
        final NameParams nameParams = new NameParams();
        sendToJs(nameParams);
    }
}
