// Stand-in for the Kuaishou ad SDK (not part of this source): a handler that reads one value from its page's call.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

public abstract class JsValueHandler extends BaseTachikomaHandler {
    @Nullable
    public String value;

    @Nullable
    public abstract String parseValue(String data);

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        value = parseValue(data);
    }
}
