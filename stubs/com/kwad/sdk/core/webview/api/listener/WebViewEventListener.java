// Stands in for the Kuaishou ad SDK (not part of this source): hears that an H5 card has loaded.
package com.kwad.sdk.core.webview.api.listener;

public interface WebViewEventListener {
    void onH5Loaded(String data);
}
