// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks to close its page.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.callback.PageCloseCallback;
import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

public class JsCloseHandler extends BaseTachikomaHandler {
    public final JsBridgeContext bridgeContext;
    @Nullable
    private final PageCloseCallback closeCallback;

    public JsCloseHandler(JsBridgeContext bridgeContext) {
        this(bridgeContext, null);
    }

    public JsCloseHandler(JsBridgeContext bridgeContext, @Nullable PageCloseCallback closeCallback) {
        this.bridgeContext = bridgeContext;
        this.closeCallback = closeCallback;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        if (closeCallback != null) {
            closeCallback.closePage();
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
