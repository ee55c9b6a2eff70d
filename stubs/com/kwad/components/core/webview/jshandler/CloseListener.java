// Stand-in for the Kuaishou ad SDK (not part of this source): hears a web card close.
package com.kwad.components.core.webview.jshandler;

public interface CloseListener {
    void onClose();
}
