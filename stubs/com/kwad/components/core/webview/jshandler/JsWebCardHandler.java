// Stand-in for the Kuaishou ad SDK (not part of this source): the web card's own channel to its host.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsWebCardHandler extends BaseTachikomaHandler {
    public final JsBridgeContext bridgeContext;

    public JsWebCardHandler(JsBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
