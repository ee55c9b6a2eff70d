// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks whether the back key may close it.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSwitchData;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

public class JsBackPressableHandler extends BaseTachikomaHandler {
    private final BackPressableListener listener;

    public JsBackPressableHandler(BackPressableListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        listener.onRequest(this, data);
    }

    public void setBackPressable(boolean backPressable) {
        TachikomaSwitchData result = new TachikomaSwitchData();
        result.switchOn = backPressable;
        sendToJs(result);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
