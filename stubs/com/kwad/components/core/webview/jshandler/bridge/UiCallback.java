// Stand-in for the Kuaishou ad SDK (not part of this source): a callback a web card runs on the main thread.
package com.kwad.components.core.webview.jshandler.bridge;

public interface UiCallback {
    void onInvoked();
}
