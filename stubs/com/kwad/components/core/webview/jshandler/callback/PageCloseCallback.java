// Stand-in for the Kuaishou ad SDK (not part of this source): closes the page a web card runs in.
package com.kwad.components.core.webview.jshandler.callback;

public interface PageCloseCallback {
    void closePage();
}
