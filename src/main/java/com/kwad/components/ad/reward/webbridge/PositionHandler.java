/*
 * Answers each web call with the fixed integer given at construction, wrapped in a PositionParams
 * and sent through the call's callback; the call's params are ignored.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.PositionParams;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

public final class PositionHandler implements WebHandler {
    private int position;

    public PositionHandler(final int pos) {
        position = pos;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        // A new object is built for each call, so responses never share state.
        PositionParams positionParams = new PositionParams();
        positionParams.position = position;
        callback.respond(positionParams);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 230);
    }

    @Override
    public final void onDestroy() {
    }
}
