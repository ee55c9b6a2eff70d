// Stand-in for the Kuaishou ad SDK (not part of this source): a web card registers for its close; notifyClose tells it.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

public class CloseListenerHandler extends BaseTachikomaHandler {
    private final OnRegisterListener listener;

    public interface OnRegisterListener {
        void onRegister();
    }

    public CloseListenerHandler(OnRegisterListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        listener.onRegister();
    }

    public void notifyClose() {
        sendToJs(null);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
