/*
 * Sends an ad template's status info to the script side through BaseTachikomaHandler's sendToJs.
 * It sends once when the page calls in, using the status stored on the template. It sends again
 * each time an Observable it is registered with notifies it.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import app.codec.strings.text.decoder.ByteStringDecoder;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusHandler extends BaseTachikomaHandler implements Observer {
    private AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate param) {
        this.mAdTemplate = param;
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        // The base handling runs before the template's current status is sent.
        super.handleJsCall(str, responseCallback);
        sendToJs(mAdTemplate.mAdStatusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 5);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        // The cast throws ClassCastException for any argument that is not an AdStatusInfo, and
        // null notifications are ignored.
        AdStatusInfo param = (AdStatusInfo) obj;
        if (param != null) {
            sendToJs(param);
        }
    }
}
