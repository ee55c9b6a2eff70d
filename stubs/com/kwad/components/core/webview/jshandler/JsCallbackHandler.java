// Stand-in for the Kuaishou ad SDK (not part of this source): a web card's call that its listener answers, and
// that later hears reward status changes.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

public class JsCallbackHandler extends BaseTachikomaHandler implements RewardStatusHandler {
    private final JsCallbackListener listener;

    public JsCallbackHandler(JsCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        listener.onCall(this, data);
    }

    public void setResult(JsonModel result) {
        sendToJs(result);
    }

    @Override
    public void onStatusChanged(JsonModel state) {
        sendToJs(state);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
