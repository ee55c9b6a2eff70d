// Stands in for the Kuaishou ad SDK (not part of this source): the JS handlers a page registers, by key.
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.handler.WebHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsHandlerRegistry {
    private final Map<String, WebHandler> handlers = new LinkedHashMap<>();

    public void register(WebHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    public void registerHandler(WebHandler handler) {
        register(handler);
    }
}
