// Stand-in for the Kuaishou ad SDK (not part of this source): hears a TK dialog's view come and go.
package com.kwad.components.core.webview.tachikoma.listener;

public interface ViewLifecycleListener {
    void onViewReady();

    void onViewDestroyed();
}
