// Stands in for the Kuaishou ad SDK (not part of this source): the web view client under AdWebViewClient; it
// keeps whether the page loads through the hybrid (offline package) cache.
package com.kwad.sdk.core.webview.client;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    private boolean needHybridLoad;
    // the page's id in the web-view reports
    protected String mUniqueId;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    public boolean isNeedHybridLoad() {
        return needHybridLoad;
    }
}
