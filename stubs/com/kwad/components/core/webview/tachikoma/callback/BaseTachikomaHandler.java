// Stand-in for the Kuaishou ad SDK (not part of this source): a JS handler that keeps the page's
// callback and sends data to the page through it.
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

public abstract class BaseTachikomaHandler implements WebHandler {
    @Nullable
    private ResponseCallback callback;

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        this.callback = callback;
    }

    public final void sendToJs(JsonModel data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
