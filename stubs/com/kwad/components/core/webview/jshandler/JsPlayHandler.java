// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks to play its ad's video; there
// is no player behind a web card here, so the handler only keeps the call.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsPlayHandler extends BaseTachikomaHandler {
    public final JsBridgeContext bridgeContext;

    public JsPlayHandler(JsBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
