// Stand-in for the Kuaishou ad SDK (not part of this source): hears the events of the web card that a
// WebCardManager runs.
package com.kwad.components.core.webview;

import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.webview.JsBridgeContext;

public interface WebCardListener {
    default void onRegisterJsHandlers(JsBridge jsBridge, JsBridgeContext bridgeContext) {
    }

    default boolean needDefaultHandlers() {
        return true;
    }

    default boolean needCloseHandler() {
        return true;
    }

    default void onPageStateListenerReady(JsHandlerCallback pageStateListener) {
    }

    default void onPageLoadResult(JsPageLoadHandler.JsHandlerEvent event) {
    }

    default void onPageFinished() {
    }

    default void onPageError(int errorCode, String errorMsg) {
    }

    default void onWebClose(WebCloseStatus status) {
    }
}
