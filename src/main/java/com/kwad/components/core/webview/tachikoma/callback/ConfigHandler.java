/*
 * Replies to every page call with the SDK configuration data from SdkConfigHelper and ignores the
 * request string. It holds no state, so onDestroy has nothing to release.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.StringDecoder;

public final class ConfigHandler implements WebHandler {
    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        // The config is read at call time, so each reply reflects its current value.
        responseCallback.onSuccess(SdkConfigHelper.getConfigData());
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 24);
    }

    @Override
    public final void onDestroy() {
    }
}
