// Stand-in for the Kuaishou ad SDK (not part of this source): a TK handler whose page asks to refresh its data.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

public class RefreshDataHandler extends BaseTachikomaHandler {
    private final Listener listener;

    public interface Listener {
        void onRefresh();
    }

    public RefreshDataHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        listener.onRefresh();
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
