// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.handler.WebHandler;

public class TkBridge extends JsHandlerRegistry {
    public void registerJsHandler(WebHandler handler) {
        register(handler);
    }
}
