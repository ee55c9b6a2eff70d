/*
 * Claims a bridge key but does nothing with the calls it receives and never answers the callback.
 * Subclasses may override handleJsCall, while getKey and onDestroy are final.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

public class EmptyHandler implements WebHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 207);
    }

    @Override
    public void handleJsCall(String str, @NonNull ResponseCallback callback) {
    }

    @Override
    public final void onDestroy() {
    }
}
