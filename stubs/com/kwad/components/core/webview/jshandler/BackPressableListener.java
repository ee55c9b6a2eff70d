// Stand-in for the Kuaishou ad SDK (not part of this source): answers a web card that asks whether the back key may close it.
package com.kwad.components.core.webview.jshandler;

public interface BackPressableListener {
    void onRequest(JsBackPressableHandler handler, String data);
}
