// Stand-in for the Kuaishou ad SDK (not part of this source): hears a change of the reward status.
package com.kwad.components.core.webview.tachikoma.listener;

public interface StatusChangeListener {
    void onStatusChanged();
}
