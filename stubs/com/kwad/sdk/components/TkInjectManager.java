// Stands in for the Kuaishou ad SDK (not part of this source): the JS handlers a Tachikoma card registers.
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.handler.WebHandler;

public class TkInjectManager extends JsHandlerRegistry {
    public void addJsHandler(WebHandler handler) {
        register(handler);
    }
}
