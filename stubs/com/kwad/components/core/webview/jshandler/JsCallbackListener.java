// Stand-in for the Kuaishou ad SDK (not part of this source): answers a web card's call.
package com.kwad.components.core.webview.jshandler;

public interface JsCallbackListener {
    void onCall(JsCallbackHandler handler, String data);
}
